/*
 * Shows a paged goods list, either the popular goods or the goods of one kind, on top of the
 * generic list activity. preCreate reads the kind and the search type from the launching Intent.
 * init sets the title, a divider and the presenter. loadData and requestData send each page
 * request through that presenter, which calls back into this activity as its view. getAdapter
 * picks a goods adapter or a card adapter by the inherited entrance type and caches it.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.adapter.CardListAdapter;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.adapter.GoodsListAdapter;

/**
 * 标签列表页面
 * 预约的体成列表页面
 */
public class GoodsListActivity2 extends GoodsBaseListActivity<Goods> {




    /**
     * 检索方式
     */
    public static final int SEARCH_TYPE_HOT_GOODS_LIST = 0;
    public static final int SEARCH_TYPE_GOODS_LIST_BY_CODE = 1;

    /**
     * Stays on the popular list when the Intent carries no type extra.
     */
    private int mSearchType = SEARCH_TYPE_HOT_GOODS_LIST;

    private GoodsKind mGoodsKind;

    private GoodsListAdapter mGoodsListAdapter;
    private CardListAdapter mCardListAdapter;

    private IWebShopPresenter mIWebShopPresenter;

    @Override
    protected int setRootView() {
        return R.layout.goods_common_recyclerview_list;
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent data = getIntent();
        if (data != null) {
            // Null when the extra is missing; the kind title and kind-based loading are then
            // skipped silently.
            mGoodsKind = (GoodsKind) data.getSerializableExtra("INTENT_FLAG_OBJ");
            mSearchType = data.getIntExtra("INTENT_FLAG_TYPE", SEARCH_TYPE_HOT_GOODS_LIST);

        }
    }



    @Override
    protected void init() {
        super.init();
        if (mSearchType == SEARCH_TYPE_HOT_GOODS_LIST) {
            title_bar.setTitle("商城爆款");
        } else {
            if (mGoodsKind != null) {
                title_bar.setTitle(mGoodsKind.getKindName());
            }
        }

        recyclerView.addItemDecoration(
                new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2,
                        getResources().getColor(R.color.page_bg)));

        // Created only here, so loadData and requestData need init to have run first or the
        // presenter is null.
        mIWebShopPresenter = new WebShopPresenterImpl(this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODS_LIST);
    }

    @Override
    protected void loadData() {
        if (mSearchType == SEARCH_TYPE_HOT_GOODS_LIST) {
            mIWebShopPresenter.getPopularGoodsList(mPageNumber);
        } else {
            if (mGoodsKind != null) {
                mIWebShopPresenter.getGoodsListByKindCode(mGoodsKind.getKindCode(), mPageNumber);
            }
        }
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Only the webshop entrance gets the goods adapter; any other entrance type gets a card
        // adapter, each built once and then reused.
        if(mEntranceType==BaseConstants.ENTRANCE_TYPE_WEBSHOP){
            if (mGoodsListAdapter == null) {
                mGoodsListAdapter = new GoodsListAdapter();
            }
            return mGoodsListAdapter;
        }else {
            if (mCardListAdapter == null) {
                // Receives mGoodsKind as read in preCreate, which may be null.
                mCardListAdapter = new CardListAdapter(mGoodsKind,true);
            }
            return mCardListAdapter;
        }

    }

    @Override
    protected void requestData(int pageNumber) {
        // In kind mode with no kind from the Intent, no request is made for this page.
        if (mSearchType == SEARCH_TYPE_HOT_GOODS_LIST) {
            mIWebShopPresenter.getPopularGoodsList(mPageNumber);
        } else {
            if (mGoodsKind != null) {
                mIWebShopPresenter.getGoodsListByKindCode(mGoodsKind.getKindCode(), pageNumber);
            }
        }
    }

}
