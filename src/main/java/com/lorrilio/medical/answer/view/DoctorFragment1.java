/*
 * Shows doctors filtered by a kind chosen from a horizontal strip above the list, with
 * pull-to-refresh and load-more paging. Two presenters feed it: the doctor presenter returns
 * doctors to this fragment as its ICommonView, and a shop presenter returns the kind list to the
 * inner goodsKindView. A kind click stores its code in chronicCode and refreshes from page 0,
 * while isRefresh and isLoadMore record which gesture a reply belongs to so success can replace or
 * append. Views are bound in onCreateView and unbound in onDestroyView, and the doctor presenter
 * is created in loadData, which must run before any gesture reaches onRefresh or onLoadMore.
 */
package com.lorrilio.medical.answer.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.persenter.DoctorPresenterImpl;
import com.lorrilio.medical.answer.persenter.IDoctorPresenter;
import com.lorrilio.medical.answer.view.adapter.DoctorAdapter;
import com.lorrilio.medical.answer.view.adapter.KindAdapter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;

import java.util.List;

public class DoctorFragment1 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Doctor>, KindAdapter.KindItemClick {
    private static final String TAG = "DoctorFragment";
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private IDoctorPresenter mDoctorPresenter;

    public DoctorFragment1() {

    }

    public static DoctorFragment1 newInstance(String param1, String param2) {
        DoctorFragment1 fragment = new DoctorFragment1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list1;
    }

    private DoctorAdapter mAdapter;
    private KindAdapter kindAdapter;

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DoctorAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // Load more stays off until a reply returns at least one doctor.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        kindAdapter = new KindAdapter();
        kindAdapter.setKindItemClick(this);
        recyclerTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerTitle.setAdapter(kindAdapter);
    }

    @Override
    protected void loadData() {
        mDoctorPresenter = new DoctorPresenterImpl(this, DoctorPresenterImpl.TYPE_SINGLE_SECTION);
        // Asks for page 0 with chronicCode still -1.
        onRefresh();
        // The kind strip uses a separate presenter with its own callback object, so its replies
        // never reach this fragment's doctor callbacks.
        kindPresenter = new WebShopPresenterImpl(getActivity(), goodsKindView, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        kindPresenter.getGoodsKindListByKindCode(200);

    }

    /**
     * Starting filter before any click, and the code of the entry goodsKindView puts first in the
     * strip.
     */
    private int chronicCode = -1;
    /**
     * Index of the last page requested: 0 after a refresh, raised by each load more.
     */
    private int pageNumber = 0;
    private WebShopPresenterImpl kindPresenter;

    private ICommonView<GoodsKind> goodsKindView = new ICommonView<GoodsKind>() {
        @Override
        public void onFailure(String s) {
            disMissProgressDialog();
        }

        @Override
        public void success(List<GoodsKind> list) {
            disMissProgressDialog();
            // Prepended so the strip always starts with kind code -1, the same value chronicCode
            // starts at; this changes the list the presenter passed in.
            list.add(0, new GoodsKind(-1, "全部", true));
            kindAdapter.setDatas(list);
        }

        @Override
        public void success(GoodsKind object) {
            disMissProgressDialog();
        }
    };

    /**
     * Picking a kind resets paging to page 0 for that kind.
     */
    @Override
    public void onKindItemClick(int kindCode) {
        this.chronicCode = kindCode;
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // pageNumber is raised before the request, and onFailure lowers it again.
        isLoadMore = true;
        pageNumber++;
        mDoctorPresenter.getDoctorListByChronic(chronicCode, pageNumber);
    }

    private boolean isLoadMore;
    private boolean isRefresh;

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNumber = 0;
        mDoctorPresenter.getDoctorListByChronic(chronicCode, pageNumber);
    }

    @Override
    public void onFailure(String msg) {
        // A failed page is asked for again by the next load more, and no flag outlives its request.
        if (isLoadMore) {
            pageNumber--;
        }
        isLoadMore = false;
        isRefresh = false;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Doctor> doctorList) {
        if (doctorList != null) {
            Log.d(TAG, "#######Department list###########" + doctorList.size());
            // The flags are checked separately; a reply arriving with neither set, such as one
            // after onFailure cleared them, leaves the list unchanged.
            if (isRefresh) {
                mAdapter.setDatas(doctorList, true);
                isRefresh = false;
            }
            if (isLoadMore) {
                // false appends the page to the shown doctors, while true above replaces them.
                mAdapter.setDatas(doctorList, false);
                isLoadMore = false;
            }
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A page of 10 doctors turns load more on; an empty or null reply turns it off, which
        // stops paging until the next refresh finds doctors.
        swipeToLoadLayout.setLoadMoreEnabled(doctorList == null || doctorList.size() <= 0 ? false : true);
    }

    /**
     * Single-doctor results are ignored here.
     */
    @Override
    public void success(Doctor doctor) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root the base class inflated.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must run once per bound view.
        unbinder.unbind();
    }

}
