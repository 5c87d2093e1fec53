/*
 * A list activity on the shared recycler-view layout. It gives the list a linear layout manager
 * and creates a service-list presenter that reports back to this activity. No adapter is attached,
 * and loadData, onFailure and both success callbacks have empty bodies, so whatever the presenter
 * delivers is not shown.
 */
package com.lorrilio.medical.appointment.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.AppointmentService;
import com.lorrilio.medical.appointment.presenter.ApmServiceListPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmServiceListPresenter;

import java.util.List;

public class AppointmentServiceListActivity extends BaseActivity implements ICommonView<AppointmentService> {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private IApmServiceListPresenter mApmServiceListPresenter;

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void init() {
        // Passing this activity as the presenter's view routes its results to the three callbacks
        // below.
        mApmServiceListPresenter = new ApmServiceListPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void success(List<AppointmentService> entities) {

    }

    @Override
    public void success(AppointmentService entity) {

    }
}
