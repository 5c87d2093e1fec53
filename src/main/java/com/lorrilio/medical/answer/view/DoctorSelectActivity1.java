package com.lorrilio.medical.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.persenter.DoctorPresenterImpl;
import com.lorrilio.medical.answer.persenter.IDoctorPresenter;
import com.lorrilio.medical.answer.view.adapter.DoctorAdapter;
import com.lorrilio.medical.answer.view.adapter.KindAdapter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;

import java.util.List;

/**
 * 选择医生（按科室分类分页）
 */
public class DoctorSelectActivity1 extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ICommonView<Doctor>, KindAdapter.KindItemClick {

    private static final String TAG = "DoctorSelectActivity";
    private DoctorAdapter mAdapter;
    private IDoctorPresenter mDoctorPresenter;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    private KindAdapter kindAdapter;

    private WebShopPresenterImpl kindPresenter;
    /**
     * Kind code sent as the chronic-disease filter with each page request. It starts at -1, the
     * same id as the "全部" tab that is put first in the kind list.
     */
    private int chronicCode=-1;

    /**
     * These flags tell success() whether the page that arrives replaces the list or is appended to
     * it. Each is cleared once its page is applied or its request fails.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Zero-based page index. A refresh resets it to 0, and each load more raises it by one before
     * the request; a failed load more lowers it again.
     */
    private int pageNumber=0;

    @Override
    protected int setRootView() {
        return R.layout.activity_doctor_select;
    }

    @Override
    protected void init() {
        title_bar.setTitle("添加医师");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new DoctorAdapter(this);
        mAdapter.setSelectMode(true);
        recyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Load more starts disabled. success() turns it on only after a non-empty page.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        kindAdapter=new KindAdapter();
        kindAdapter.setKindItemClick(this);
        recyclerTitle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerTitle.setAdapter(kindAdapter);
    }
    /**
     * Callback for the kind tabs. It puts a "全部" kind with id -1 at index 0 of the received list
     * before showing the tabs.
     */
    private ICommonView<GoodsKind> goodsKindView=new ICommonView() {
        @Override
        public void onFailure(String msg) {
            disMissProgressDialog();
        }

        @Override
        public void success(List list) {
            disMissProgressDialog();
            list.add(0,new GoodsKind(-1,"全部",true));
            kindAdapter.setDatas(list);
        }

        @Override
        public void success(Object object) {
            disMissProgressDialog();
        }
    };
    @Override
    protected void loadData() {
        // The kind tabs and the first doctor page are requested together. The doctor page uses
        // kind code -1.
        kindPresenter = new WebShopPresenterImpl(this, goodsKindView, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        kindPresenter.getGoodsKindListByKindCode(200);
        mDoctorPresenter = new DoctorPresenterImpl(this, DoctorPresenterImpl.TYPE_SINGLE_SECTION);
        onRefresh();
    }

    /**
     * Picking a tab switches the kind code and reloads from page 0.
     */
    @Override
    public void onKindItemClick(int kindCode) {
        this.chronicCode=kindCode;
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "###onActivityResult####" + requestCode + " ###result code:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BaseConstants.REQUEST_CODE_SELECT_DOCTOR://选择医生设置返回值
                    if(data!=null){
                        setResult(Activity.RESULT_OK,data);
                        finish();
                    }
                    break;
            }
        }
    }
    @Override
    public void onLoadMore() {
        isLoadMore=true;
        pageNumber++;
        mDoctorPresenter.getDoctorListByChronic(chronicCode, pageNumber);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNumber = 0;
        mDoctorPresenter.getDoctorListByChronic(chronicCode,pageNumber);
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
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Doctor> list) {
        if (list != null) {
            Log.d(TAG, "#######Department list###########" + list.size());
            // After a refresh the list is replaced, after a load more the page is appended. If
            // neither flag is set the page is dropped.
            if (isRefresh) {
                mAdapter.setDatas(list,true);
                isRefresh = false;
            }
            if (isLoadMore) {
                mAdapter.setDatas(list,false);
                isLoadMore = false;
            }
        }

        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // An empty or null page turns load more off until a later success returns items.
        swipeToLoadLayout.setLoadMoreEnabled(list != null && list.size() > 0);
    }

    @Override
    public void success(Doctor object) {

    }

    @Override
    protected void preCreate() {
        super.preCreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are bound to this activity's views after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
