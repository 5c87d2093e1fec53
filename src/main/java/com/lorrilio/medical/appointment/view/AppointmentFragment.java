/*
 * Shows a pull-to-refresh list of goods kinds on a titled screen with no back button. init wires
 * the SwipeToLoadLayout listeners and an adapter. Both loadData and onRefresh ask the web-shop
 * presenter for kind code 111, and the result comes back to this fragment as an ICommonView. Both
 * the list-success and failure callbacks stop the refresh spinner, and load-more does nothing.
 */
package com.lorrilio.medical.appointment.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.adapter.CardKindListAdapter;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;

import java.util.List;

public class AppointmentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<GoodsKind> {
    private final String TAG = "AppointmentFragment";

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private IWebShopPresenter mIWebShopPresenter;
    private CardKindListAdapter mCardKindListAdapter;

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }


    @Override
    protected void init() {
        title_bar.setTitle("预约");
        title_bar.hideBackBar();
        // The presenter is created with this fragment as its callback and the list callback type,
        // so results arrive in success(List).
        mIWebShopPresenter = new WebShopPresenterImpl(getActivity(), this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mCardKindListAdapter = new CardKindListAdapter();
        recyclerView.setAdapter(mCardKindListAdapter);
    }

    @Override
    protected void loadData() {
        // A pull requests the list again; load-more is empty.
        mIWebShopPresenter.getGoodsKindListByKindCode(111);
    }


    /**
     * Both parameters are ignored; the fragment gets an empty arguments bundle.
     */
    public static AppointmentFragment newInstance(String param1, String param2) {
        AppointmentFragment fragment = new AppointmentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        mIWebShopPresenter.getGoodsKindListByKindCode(111);
    }

    /**
     * Only stops the spinner; the adapter is not touched, so the list keeps what it showed before.
     */
    @Override
    public void onFailure(String msg) {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void success(List<GoodsKind> list) {
        // Replaces the adapter's data, so a reload shows each kind once.
        swipeToLoadLayout.setRefreshing(false);
        mCardKindListAdapter.setDataList(list);

    }

    @Override
    public void success(GoodsKind objet) {

    }
}
