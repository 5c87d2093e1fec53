/*
 * Shows the goods under one card kind, which arrives as a serialized GoodsKind in the launching
 * Intent. preCreate reads that object. init adds a row divider, disables both swipe gestures,
 * titles the bar and creates a web-shop presenter in goods-kind-list mode. loadData then asks once
 * for the list by kind code. Without the extra there is no title and no request.
 */
package com.lorrilio.medical.appointment.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.adapter.CardKindListAdapter;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;

public class CardKindListActivity extends BaseListActivity<GoodsKind> {
    private IWebShopPresenter mIWebShopPresenter;
    private GoodsKind mGoodsKind;
    private CardKindListAdapter mGoodsKindListAdapter;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            mGoodsKind = (GoodsKind) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Created lazily on the first call, so every later call returns the same adapter instance.
        if (mGoodsKindListAdapter == null) {
            mGoodsKindListAdapter = new CardKindListAdapter();
        }
        return mGoodsKindListAdapter;
    }

    @Override
    protected void init() {
        super.init();
        mIWebShopPresenter = new WebShopPresenterImpl(this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.page_bg)));
        // With both gestures off, the list comes only from the single loadData request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        // The title is set only when a GoodsKind arrived, otherwise the bar keeps its default.
        if (mGoodsKind != null){
            title_bar.setTitle(mGoodsKind.getKindName());
        }

    }

    @Override
    protected void loadData() {
        if (mGoodsKind != null){//初始化卡商品列表
            mIWebShopPresenter.getGoodsKindListByKindCode(mGoodsKind.getKindCode());
        }
    }

    /**
     * Left empty because paging is off; the whole list comes from loadData.
     */
    @Override
    protected void requestData(int pageNumber) {

    }
}
