/*
 * Shows a paged product list in one of two modes fixed by intent extras: browsing a goods kind, or
 * keyword search. preCreate reads the kind, the search-mode flag, the keyword and the search type.
 * init sets up the search entrance and filter bar for that mode and creates the presenter.
 * loadData fetches the current page with the default sort, and in browse mode it also asks the
 * filter bar for sub-kinds. While the activity is started, EventBus filter events change the
 * current kind and sort and reload from page 0. requestData then pages with that current kind and
 * sort.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.bean.EvbGoodsFilter;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.adapter.GoodsListAdapter;
import com.lorrilio.medical.webshop.view.item.ItemGoodsFilter;
import com.lorrilio.medical.widget.SearchEntrance;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListActivity extends GoodsBaseListActivity<Goods> {

    private final String TAG = "WebShopFragment";
    private GoodsListAdapter mGoodsListAdapter;
    private IWebShopPresenter mIWebShopPresenter;


    private boolean mIsSearchMode = false;
    private GoodsKind mGoodsKind;
    /**
     * The kind that browse queries actually use. It starts as the intent kind, is replaced by a
     * kind chosen in the filter, and goes back to the intent kind when a filter event carries
     * none.
     */
    private GoodsKind mCurrentGoodsKind;
    private String mKeyWords;
    /**
     * -1 is also the fallback when the intent has no type extra.
     */
    private int mSearchType = -1; // 搜索类型
    private int mSortType = IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT;// 排序类型


    @BindView(R.id.item_goods_filter)
    ItemGoodsFilter item_goods_filter;

    @BindView(R.id.search_entrance)
    SearchEntrance search_entrance;


    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            mGoodsKind = (GoodsKind) intent.getSerializableExtra(
                    "INTENT_FLAG_OBJ");
            mCurrentGoodsKind = mGoodsKind;
            mIsSearchMode = intent.getBooleanExtra("INTENT_GOODS_LIST_SEARCH_MODE",
                    false);
            mKeyWords = intent.getStringExtra(
                    "INTENT_FLAG_STR");
            // All four values come from the intent once and do not change afterwards. Only the
            // current kind and sort change later, through filter events.
            mSearchType = intent.getIntExtra("INTENT_FLAG_TYPE", -1);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_goods_list;
    }


    /**
     * Created on first call and reused afterwards, so the base class always works with one
     * adapter.
     */
    @Override
    protected BaseRvAdapter getAdapter() {
        if (mGoodsListAdapter == null) {
            mGoodsListAdapter = new GoodsListAdapter();
        }
        return mGoodsListAdapter;
    }

    /**
     * In browse mode this reads mCurrentGoodsKind without a null check, so browse paging needs a
     * kind from the intent or from the filter. Both branches use the current sort type.
     */
    @Override
    protected void requestData(int pageNumber) {
        if (!mIsSearchMode) {
            mIWebShopPresenter.getGoodsListByKindCode(mCurrentGoodsKind.getKindCode(), pageNumber, mSortType);
        } else {
            mIWebShopPresenter.fuzzyQuery(mKeyWords, mSearchType, pageNumber, mSortType);
        }
    }


    @Override
    protected void init() {
        super.init();
        // Browse mode shows the search entrance and sub-kind filter. Search mode hides the
        // entrance, uses the filter without sub-kinds, and shows a non-empty keyword as the title.
        if (!mIsSearchMode) {
            // 商品列表页面
            search_entrance.setSearchHint("搜索药品，症状，品牌");
            search_entrance.setEntranceType(BaseConstants.GOODS_SEARCH_TYPE_MEDICAL);
            item_goods_filter.setShowType(ItemGoodsFilter.SHOW_TYPE_WITH_SUB_KIND);
        } else {
            search_entrance.setVisibility(View.GONE);
            item_goods_filter.setShowType(ItemGoodsFilter.SHOW_TYPE_NO_SUB_KIND);
            if(!TextUtils.isEmpty(mKeyWords)){
                title_bar.setTitle(mKeyWords);
            }
        }

        // Created last in init, and loadData and requestData depend on it.
        mIWebShopPresenter = new WebShopPresenterImpl(this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODS_LIST);
    }

    @Override
    protected void loadData() {
        if (!mIsSearchMode) {
            if (mGoodsKind != null) {
                // The first load always uses the default sort, whatever mSortType holds, and the
                // sub-kind request goes to the filter bar, not the presenter.
                mIWebShopPresenter.getGoodsListByKindCode(mGoodsKind.getKindCode(), mPageNumber, IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT);
                item_goods_filter.getSubGoodsKindList(mGoodsKind);
            }
        } else {
            mIWebShopPresenter.fuzzyQuery(mKeyWords, mSearchType, mPageNumber, IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so filter events sent while the activity is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvbGoodsFilter event) {

        Log.d(TAG, "##########onMessageEvent######" + event.getId());
        // Events with an empty id are ignored, and so are events whose id differs from the string
        // form of the filter message resource id.
        if (TextUtils.isEmpty(event.getId())) {
            // id错误
            return;
        }

        if (event.getId().equals(String.valueOf(R.id.msg_id_goods_filter_goodskind))) {
            // 处理药品列表页药品分类筛选排序
            GoodsKind goodsKind = event.getGoodsKind();
            if (goodsKind != null) {
                Log.d(TAG, "##########onMessageEvent######" + goodsKind.getKindName());
                mCurrentGoodsKind = goodsKind;
            } else {
                // 还原成点击进来的药品分类
                mCurrentGoodsKind = mGoodsKind;
            }
            // Stores the new sort for later paging and sets isRefresh with page 0, so the base
            // list treats the next result as a fresh first page.
            mSortType = event.getSortType();
            isRefresh = true;
            mPageNumber = 0;
            if (!mIsSearchMode) {
                // event.getSortType() is the value just stored in mSortType, so this call and
                // later requestData pages use the same sort.
                mIWebShopPresenter.getGoodsListByKindCode(mCurrentGoodsKind.getKindCode(), mPageNumber, event.getSortType());
            } else {
                mIWebShopPresenter.fuzzyQuery(mKeyWords, mSearchType, mPageNumber, mSortType);
            }
        }


    }


}
