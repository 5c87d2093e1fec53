/*
 * Shows the shop home page as a RecyclerView of goods kinds and fades the search bar background
 * from transparent to opaque white as the list scrolls. It also keeps a shopping cart entrance up
 * to date. init sets up the layout manager, adapter, presenter and scroll listener, and loadData
 * then requests all goods kinds, whose result returns through success(List). A broadcast receiver
 * is registered on the host Activity in onCreate and unregistered in onDestroy, so a cart-change
 * broadcast makes the cart entrance fetch its count again.
 */
package com.lorrilio.medical.webshop.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPageAdapter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.widget.SearchEntrance;

import java.util.List;

public class WebShopFragment extends BaseFragment implements  OnRefreshListener,
        OnLoadMoreListener, ICommonView<GoodsKind>{

    /**
     * Argument keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.id_shopping_car_quick_entrance)
    ShoppingCarQuickEntrance shoppingCarQuickEntrance;

    @BindView(R.id.search_entrance)
    SearchEntrance search_entrance;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;


    private final String TAG = "WebShopFragment";

    WebShopPageAdapter mAdapter;
    private IWebShopPresenter mIWebShopPresenter;

    /**
     * Scroll distance in pixels over which the search bar background fades from fully transparent
     * to fully opaque.
     */
    private int height = 300;
    /**
     * Total vertical scroll, as the running sum of dy. It drives the fade.
     */
    private int overallYScroll = 0;

    public WebShopFragment() {
        // Required empty public constructor
    }


    public static WebShopFragment newInstance(String param1, String param2) {
        WebShopFragment fragment = new WebShopFragment();
        Log.d(fragment.TAG, "##########newInstance()######");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setRootView() {
        return R.layout.fragment_web_shop;
    }

    @Override
    protected void init() {
        Log.d(TAG, "##########init()######");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter =  new WebShopPageAdapter();
        // The presenter is given this fragment as its ICommonView, so goods-kind results come back
        // through success and onFailure below.
        mIWebShopPresenter = new WebShopPresenterImpl(getActivity(), this , WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);

        search_entrance.setSearchHint("搜索药品，症状，品牌");
        search_entrance.setEntranceType(BaseConstants.GOODS_SEARCH_TYPE_WEBSHOP_HOMEPAGE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override

            public void onScrolled(RecyclerView recyclerView, int dx, int dy)  {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the
                // running sum tracks the distance from the top.
                overallYScroll = overallYScroll + dy;

                if(overallYScroll <= 0){//顶部处理
                    llSearch.setBackgroundColor(Color.argb(0, 255, 255, 255));

                }else if(overallYScroll > 0 && overallYScroll<=height){ //滑动距离不超过height时，背景透明度渐变
                    // For example, overallYScroll 150 with height 300 gives scale 0.5 and alpha
                    // 127.5, which the int cast truncates to 127.
                    float scale = (float) overallYScroll / height;

                    float alpha = (255 * scale);
                    llSearch.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

                } else {    //滑动距离超过height时，背景不透明
                    llSearch.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }

            }

        });

    }

    @Override
    protected void loadData() {
        // The goods list request and the cart count refresh are independent, and each reports back
        // through its own callback.
        mIWebShopPresenter.getAllGoodsTypeList();
        shoppingCarQuickEntrance.updateShoppingCarGoodsCount(BaseConstants.ENTRANCE_TYPE_WEBSHOP);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onFailure(String msg) {

    }

    /**
     * A null list is ignored. The adapter is attached only once data arrives, and it is set again
     * on every success.
     */
    @Override
    public void success(List<GoodsKind> list) {
        if (list != null){
            Log.d(TAG,  "#######good list###########" + list.size());
            mAdapter.setDataList(list);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void success(GoodsKind object) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before the views are bound, which is why the receiver
        // checks shoppingCarQuickEntrance for null.
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                // Only the cart-change action triggers work, and the filter in
                // registerBroadcastReceiver admits only that action.
                if("BROADCAST_SHOPPING_CAR_COUNT_CHANGE".equals(intent.getAction())){
                    if(shoppingCarQuickEntrance != null){

                        shoppingCarQuickEntrance.updateShoppingCarGoodsCount(BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                    }
                }
            }
        }
    };

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("BROADCAST_SHOPPING_CAR_COUNT_CHANGE");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    /**
     * 取消注册广播
     */
    private void unregisterReceiver() {
        if (mBroadcastReceiver != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered, so
            // this must stay paired with the registration made in onCreate.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

}
