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

/**
 * Doctor list filtered by a section chosen from a horizontal strip of kinds. Refresh reloads page
 * 0 of the current section, and load more fetches the next page.
 */
public class DoctorFragment1 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ICommonView<Doctor>, KindAdapter.KindItemClick {
    private static final String TAG = "DoctorFragment";
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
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
        // The presenter must exist before onRefresh, which calls it immediately.
        mDoctorPresenter = new DoctorPresenterImpl(this, 1);
        onRefresh();
        kindPresenter = new WebShopPresenterImpl(getActivity(), goodKind, 1);
        kindPresenter.getGoodsKindListByKindCode(200);

    }

    /**
     * -1 matches the id of the leading entry added to the kind list, so picking that entry returns
     * to the starting filter.
     */
    private int section_id = -1;
    private int pageNumber = 0;
    private WebShopPresenterImpl kindPresenter;

    private ICommonView<GoodsKind> goodKind = new ICommonView<GoodsKind>() {
        @Override
        public void onFailure(String s) {
            disMissProgressDialog();
        }

        @Override
        public void success(List<GoodsKind> list) {
            disMissProgressDialog();
            // Inserted at index 0 of the received list, so the strip always starts with this
            // entry, which has id -1.
            GoodsKind goodsKind = new GoodsKind(-1, "全部", true);
            list.add(0, goodsKind);
            kindAdapter.setDatas(list);
        }

        @Override
        public void success(GoodsKind object) {
            disMissProgressDialog();
        }
    };

    /**
     * Picking a kind resets paging to page 0 for that section.
     */
    @Override
    public void onKindItemClick(int section_id) {
        this.section_id = section_id;
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // pageNumber is raised before the request, and onFailure lowers it again.
        isLoadMore = true;
        pageNumber++;
        mDoctorPresenter.getDoctorListBySection1(section_id, pageNumber);
    }

    private boolean isLoadMore;
    private boolean isReflash;

    @Override
    public void onRefresh() {
        isReflash = true;
        pageNumber = 0;
        mDoctorPresenter.getDoctorListBySection1(section_id, pageNumber);
    }

    @Override
    public void onFailure(String msg) {
        // A failed page is asked for again by the next load more, and no flag outlives its request.
        if (isLoadMore) {
            pageNumber--;
        }
        isLoadMore = false;
        isReflash = false;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each flag is consumed by the first non-null result. true in setDatas replaces the list and
     * false appends. If both flags are set, the result is first set and then appended.
     */
    @Override
    public void success(List<Doctor> departmentList) {
        if (departmentList != null) {
            Log.d(TAG, "#######Department list###########" + departmentList.size());
            if (isReflash) {
                mAdapter.setDatas(departmentList, true);
                isReflash = false;
            }
            if (isLoadMore) {
                mAdapter.setDatas(departmentList, false);
                isLoadMore = false;
            }
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Load more stays off until a non-empty page arrives. It switches off again after an empty
        // or null result, which ends paging.
        swipeToLoadLayout.setLoadMoreEnabled(departmentList == null || departmentList.size() <= 0 ? false : true);
    }

    @Override
    public void success(Doctor department) {

    }

    /**
     * Binds the inflated root here. The returned Unbinder is released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind may run only once per bind, because a second call throws.
        unbinder.unbind();
    }

}
