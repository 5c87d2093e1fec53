/*
 * Shows one status tab of the user's appointments as a pull-to-refresh, load-more list.
 * newInstance stores a page number from 1 to 4 in the arguments and onCreate reads it back.
 * loadData, onRefresh and onLoadMore each map that number to a status code from "10" to "40" for
 * the presenter. The presenter reports through success or onFailure, which stop the swipe
 * indicators. isRefresh, set before each swipe request, decides whether results replace or extend
 * the adapter's list, and mPageNumber counts the pages received.
 */
package com.lorrilio.medical.appointment.view;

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
import com.pelvivel.basemodule.base.common.bean.Appointment;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.lorrilio.medical.appointment.view.adapter.AppointmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppointmentListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Appointment> {
    private final String TAG = "AppointmentListFragment";

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Counts the non-empty pages received and is passed as the page on load-more. A refresh resets
     * it to 0. Example: a refresh returning rows makes it 1, so the next load-more asks for page
     * 1.
     */
    protected int mPageNumber = 0;
    /**
     * True means the pending result replaces the list, false means it is appended. It starts true,
     * so the first loadData result replaces the list.
     */
    protected boolean isRefresh = true;
    /**
     * Set to true when a refresh returns no rows, and back to false when any rows arrive.
     */
    protected boolean isEmpty = false;

    private static final String ARG_PAGE = "arg-page";
    private int mPage;
    private IApmPresenter mIApmPresenter;
    private AppointmentRecyclerViewAdapter mAdapter;

    public AppointmentListFragment() {
        // Required empty public constructor
    }

    /**
     * The page goes through the arguments Bundle rather than a constructor, so it is still there
     * when the framework re-creates the fragment through the empty constructor.
     */
    public static AppointmentListFragment newInstance(int page) {
        AppointmentListFragment fragment = new AppointmentListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPage stays 0, so no branch in loadData, onRefresh or onLoadMore
        // matches and no request is made.
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void init() {
        title_bar.setVisibility(View.GONE);
        // The presenter gets this fragment as its view, so its results come back to success and
        // onFailure below.
        mIApmPresenter = new ApmPresenterImpl(getActivity(), this, ApmPresenterImpl.CALLBACK_TYPE_APPOINTMENT_LIST);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AppointmentRecyclerViewAdapter();
        recyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // the page index selects the appointment status code to query
        if (mPage == 1) {
            // Passes null for the page, the same call onRefresh makes for this status.
            mIApmPresenter.getMyAppointmentList("10", null);
        }
        else if (mPage == 2) {
            mIApmPresenter.getMyAppointmentList("20", null);
        }
        else if (mPage == 3) {
            mIApmPresenter.getMyAppointmentList("30", null);
        }
        else if (mPage == 4) {
            mIApmPresenter.getMyAppointmentList("40", null);
        }

    }

    @Override
    public void onLoadMore() {
        // Set before the request so that success appends the incoming rows instead of replacing
        // the list.
        isRefresh = false;
        if (mPage == 1) {
            // Example: after two non-empty pages mPageNumber is 2, so this requests page 2 of
            // status "10".
            mIApmPresenter.getMyAppointmentList("10", mPageNumber);
        }
        else if (mPage == 2) {
            mIApmPresenter.getMyAppointmentList("20", mPageNumber);
        }
        else if (mPage == 3) {
            mIApmPresenter.getMyAppointmentList("30", mPageNumber);
        }
        else if (mPage == 4) {
            mIApmPresenter.getMyAppointmentList("40", mPageNumber);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the counter and the mode before requesting, so success replaces the list and
        // counting restarts from the first page.
        mPageNumber = 0;
        isRefresh = true;
        if (mPage == 1) {
            mIApmPresenter.getMyAppointmentList("10", null);
        }
        else if (mPage == 2) {
            mIApmPresenter.getMyAppointmentList("20", null);
        }
        else if (mPage == 3) {
            mIApmPresenter.getMyAppointmentList("30", null);
        }
        else if (mPage == 4) {
            mIApmPresenter.getMyAppointmentList("40", null);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A null or empty message stops the indicators without showing a toast.
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(List<Appointment> list) {
        Log.d(TAG, "##########success#######" + list);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // On refresh, a null or empty result clears the adapter with a new empty list and leaves
        // mPageNumber at 0.
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                isEmpty = false;
                mAdapter.setDataList(list);
                mPageNumber++;
            } else {
                mAdapter.setDataList(new ArrayList<>());
                isEmpty = true;
            }
        } else {
            // On load-more, an empty result keeps the current rows and does not advance
            // mPageNumber, so the next load-more asks for the same page again.
            if (list != null && list.size() > 0) {
                isEmpty = false;
                mAdapter.addDataList(list);
                mPageNumber++;
            } else {
                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void success(Appointment object) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

}
