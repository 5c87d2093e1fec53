/*
 * Hosts the home page list in a pull-to-refresh layout and loads its questions through a QA
 * presenter. init builds the presenter, attaches a vertical layout manager and a HomePageAdapter,
 * and registers the fragment for refresh with load-more switched off. loadData and each
 * pull-to-refresh ask the presenter for the home page questions. The presenter answers through
 * success with a list, which stops both indicators and hands the list to the adapter, or through
 * onFailure, which only stops the indicators. iQaPresenter and mAdapter are assigned in init, so
 * loadData and the callbacks depend on init having run first.
 */
package com.lorrilio.medical.home.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.home.presenter.HomePageAdapter;

import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Question> {
    private final String TAG = "HomeFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private IQaPresenter iQaPresenter;
    private HomePageAdapter mAdapter;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument Bundle under ARG_PARAM1 and ARG_PARAM2, so they are kept
     * when the system recreates the fragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setRootView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        Log.d(TAG, "##########init()######");
        // The fragment itself is passed as the ICommonView, so results come back through success
        // and onFailure below.
        iQaPresenter = new QaPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomePageAdapter();
        recyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        //上啦暂不支持
        swipeToLoadLayout.setLoadMoreEnabled(false);

    }

    @Override
    protected void loadData() {
        iQaPresenter.request3QuestionByHomePage();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Sends the same request as the first load; the new list replaces the old one in success.
        iQaPresenter.request3QuestionByHomePage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are cleared even though load-more is disabled, so the layout never stays
        // in a loading state after an error.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    public void success(Question object) {

    }

    @Override
    public void success(List<Question> list) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (list != null) {
            Log.d(TAG, "##########list.size()#####" + list.size());
        }
        // The list is passed on even when it is null; only the size log is skipped.
        mAdapter.setDataList(list);
    }
}
