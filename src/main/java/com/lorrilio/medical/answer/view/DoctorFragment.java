/*
 * Lists departments from the doctor presenter in a single RecyclerView without paging. init hides
 * the title bar and turns off both refresh and load more, so the swipe listener methods stay empty
 * and the only request is the one loadData sends. The presenter is created in loadData with the
 * all-sections type, and its results arrive through the ICommonView callbacks, where a non-null
 * list replaces the adapter contents and the swipe indicators are stopped.
 */
package com.lorrilio.medical.answer.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.answer.persenter.DoctorAdapter;
import com.lorrilio.medical.answer.persenter.DoctorPresenterImpl;
import com.lorrilio.medical.answer.persenter.IDoctorPresenter;

import java.util.List;

public class DoctorFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Department> {
    private static final String TAG = "DoctorFragment";
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private IDoctorPresenter mDoctorPresenter;

    public DoctorFragment() {

    }

    /**
     * Neither parameter is stored; the arguments bundle is attached empty.
     */
    public static DoctorFragment newInstance(String param1, String param2) {
        DoctorFragment fragment = new DoctorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    private DoctorAdapter mAdapter;


    @Override
    protected void init() {
        title_bar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This DoctorAdapter comes from the presenter package, unlike the view.adapter one used by
        // DoctorFragment1.
        mAdapter = new DoctorAdapter(getActivity(), false);
        recyclerView.setAdapter(mAdapter);
        // With both gestures off and no listeners registered, onRefresh and onLoadMore are never
        // reached from the layout.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);

    }

    @Override
    protected void loadData() {
        // The presenter exists only once loadData has run; the true argument is passed straight
        // through to getDoctorList.
        mDoctorPresenter = new DoctorPresenterImpl(this, DoctorPresenterImpl.TYPE_ALL_SECTION);
        mDoctorPresenter.getDoctorList(true);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onFailure(String msg) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Department> departmentList) {
        // A null list keeps the current entries; the indicators are stopped either way.
        if (departmentList != null) {
            Log.d(TAG, "#######Department list###########" + departmentList.size());
            mAdapter.setDataList(departmentList);
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void success(Department department) {

    }
}
