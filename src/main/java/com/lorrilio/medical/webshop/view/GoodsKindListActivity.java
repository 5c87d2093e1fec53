/*
 * Lists the child kinds under one goods kind, using the list screen from BaseListActivity.
 * preCreate reads the parent GoodsKind from the intent. init creates the presenter for the
 * kind-list callback, adds a row divider, turns off both refresh and load-more, and sets the title
 * from the kind name. loadData then makes one request by kind code, and requestData does nothing,
 * so the list is filled only by that one load.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.adapter.GoodsKindListAdapter;

/**
 * 药品分类列表
 */

public class GoodsKindListActivity extends BaseListActivity<GoodsKind> {

    private GoodsKindListAdapter mGoodsKindListAdapter;
    private IWebShopPresenter mIWebShopPresenter;
    private GoodsKind mGoodsKind;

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

    /**
     * Created on first call and reused afterwards, so every call returns the same adapter
     * instance.
     */
    @Override
    protected BaseRvAdapter getAdapter() {
        if (mGoodsKindListAdapter == null) {
            mGoodsKindListAdapter = new GoodsKindListAdapter();
        }
        return mGoodsKindListAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {

    }

    @Override
    protected void init() {
        super.init();
        mIWebShopPresenter = new WebShopPresenterImpl(this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        // A vertical divider 20 wide, drawn in the page background color.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.page_bg)));
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        // Without a kind from the intent, the title stays as the layout set it and loadData sends
        // no request.
        if (mGoodsKind != null) {
            title_bar.setTitle(mGoodsKind.getKindName());
        }
    }

    @Override
    protected void loadData() {
        if (mGoodsKind != null) {
            mIWebShopPresenter.getGoodsKindListByKindCode(mGoodsKind.getKindCode());
        }

    }


}
