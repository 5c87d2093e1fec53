/*
 * Lists the appointment types belonging to one service-type code taken from the launching Intent.
 * preCreate reads the mode, code and title from the extras. init builds the adapter with that mode
 * and sets the title. loadData creates the presenter and requests the list. Refresh and load-more
 * both repeat the same request by code, and every success replaces the adapter's whole list.
 */
package com.lorrilio.medical.appointment.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.appointment.presenter.AppointmentTypeListPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IAppointmentTypeListPresenter;
import com.lorrilio.medical.appointment.view.adapter.AppointmentTypeAdapter;

import java.util.List;

/**
 * @ClassName: AppointmentTypeListActivity
 * @Description: 服务线列表
 */
public class AppointmentTypeListActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, ICommonView<AppointmentType> {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private IAppointmentTypeListPresenter mAppointmentTypeListPresenter;
    private AppointmentTypeAdapter mAppointmentTypeAdapter;
    private String mServiceTypeCode;//服务种类代码
    private String mTitle;
    /**
     * Passed to the adapter in init. It stays 0 only when there is no Intent; otherwise a missing
     * extra gives MODE_LEVEL_2_CHECK.
     */
    private int mMode = 0;

    public static final int MODE_LEVEL_2_SELECT = 1;//选择模式
    public static final int MODE_LEVEL_2_CHECK = 2;//查看模式
    public static final int MODE_LEVEL_2_DANGAN = 3;

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            mMode = intent.getIntExtra("INTENT_FLAG_ID", MODE_LEVEL_2_CHECK);
            mServiceTypeCode = intent.getStringExtra("INTENT_SERVICE_TYPE_CODE");
            mTitle = intent.getStringExtra("INTENT_SERVICE_TYPE_TITLE");
        }
    }

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Relies on mMode already having been read from the Intent in preCreate.
        mAppointmentTypeAdapter = new AppointmentTypeAdapter(this, mMode);
        recyclerView.setAdapter(mAppointmentTypeAdapter);

        title_bar.setTitle(mTitle);
    }

    @Override
    protected void loadData() {
        // The presenter is created here, not in init, so onRefresh and onLoadMore work only after
        // loadData has run; before that the field is null.
        mAppointmentTypeListPresenter = new AppointmentTypeListPresenterImpl(this);
        mAppointmentTypeListPresenter.getAppointmentTypeListByServiceTypeCode(mServiceTypeCode);
    }

    @Override
    public void onLoadMore() {
        // The request carries no page number, and success calls setDataList, so a load-more
        // replaces the list rather than appending to it.
        mAppointmentTypeListPresenter.getAppointmentTypeListByServiceTypeCode(mServiceTypeCode);
    }

    @Override
    public void onRefresh() {
        mAppointmentTypeListPresenter.getAppointmentTypeListByServiceTypeCode(mServiceTypeCode);
    }

    @Override
    public void onFailure(String msg) {
        // The presenter's callback has shown the message; both indicators stop here too.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void success(List<AppointmentType> list) {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        // Whatever the presenter returns replaces the adapter's list, for refresh and load-more
        // alike.
        mAppointmentTypeAdapter.setDataList(list);
    }

    @Override
    public void success(AppointmentType appointmentType) {

    }
}
