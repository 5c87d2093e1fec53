/*
 * Lists departments through a DoctorAdapter under the title "添加医师" and lets the user choose a
 * doctor from them. loadData asks a presenter for data across all sections once, and the presenter
 * answers with a list of departments through success. Both pull gestures are turned off, so no
 * further requests are sent. When a chosen doctor comes back with RESULT_OK on
 * REQUEST_CODE_SELECT_DOCTOR, the result Intent is passed on to this screen's caller and the
 * screen closes.
 */
package com.lorrilio.medical.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.answer.persenter.DoctorAdapter;
import com.lorrilio.medical.answer.persenter.DoctorPresenterImpl;
import com.lorrilio.medical.answer.persenter.IDoctorPresenter;

import java.util.List;

/**
 * 选择医生
 */
public class DoctorSelectActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ICommonView<Department> {

    private static final String TAG = "DoctorSelectActivity";
    /**
     * Created in init and filled by success(List) with departments.
     */
    private DoctorAdapter mAdapter;
    private IDoctorPresenter mDoctorPresenter;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void init() {
        title_bar.setTitle("添加医师");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The second argument is passed as true.
        mAdapter = new DoctorAdapter(this, true);
        recyclerView.setAdapter(mAdapter);

        // With both gestures off, the single request in loadData is the only load this screen
        // makes.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    protected void loadData() {
        mDoctorPresenter = new DoctorPresenterImpl(this, DoctorPresenterImpl.TYPE_ALL_SECTION);
        // The answer arrives as success(List<Department>) or onFailure.
        mDoctorPresenter.getDoctorList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "###onActivityResult####" + requestCode + " ###result code:" + resultCode);
        // Only an OK result for REQUEST_CODE_SELECT_DOCTOR that carries data is forwarded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BaseConstants.REQUEST_CODE_SELECT_DOCTOR://选择医生设置返回值
                    if(data!=null){
                        // The same Intent is returned to the caller, so the selection passes up
                        // one more level.
                        setResult(Activity.RESULT_OK,data);
                        finish();
                    }
                    break;
            }
        }
    }
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are stopped on failure as well, so a spinner never stays running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Department> list) {
        // A null list keeps the current rows but still stops the indicators below.
        if (list != null) {
            Log.d(TAG, "###success####Department list###########" + list.size());
            mAdapter.setDataList(list);
        }

        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void success(Department object) {

    }

    @Override
    protected void preCreate() {
        super.preCreate();
    }

}
