/*
 * Lists the appointments of one type, which arrives as a serialized AppointmentType in the intent.
 * The title comes from the type name. Both the first load and every refresh ask the presenter for
 * that type code with a null second argument. Load-more is switched off.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.lorrilio.medical.appointment.view.adapter.AppointmentRecyclerViewAdapter;
import com.lorrilio.medical.base.BaseListActivity;

/**
 * 预约列表页
 */
public class AppointmentListActivity extends BaseListActivity {
    private static final String TAG = "AppointmentListActivity";
    /**
     * Read in preCreate. loadData and requestData both use its type code.
     */
    private AppointmentType mAppointmentType;

    private IApmPresenter mIApmPresenter;

    private AppointmentRecyclerViewAdapter mAdapter;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (null != intent) {
            mAppointmentType = (AppointmentType) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected void init() {
        super.init();
        if (mAppointmentType != null) {
            title_bar.setTitle(mAppointmentType.getTypeName());
        }
        // This activity is passed both as context and as the callback view for the
        // appointment-list results.
        mIApmPresenter = new ApmPresenterImpl(this, this, ApmPresenterImpl.CALLBACK_TYPE_APPOINTMENT_LIST);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        mIApmPresenter.getAppointmentListByType(mAppointmentType.getTypeCode(), null);
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        if (mAdapter == null) {
            // The adapter is created once, in the archive-list mode.
            mAdapter = new AppointmentRecyclerViewAdapter(AppointmentRecyclerViewAdapter.MODE_DANGAN_LIST);
        }
        return mAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {
        // pageNumber is not used, so every refresh repeats the same whole-list query.
        mIApmPresenter.getAppointmentListByType(mAppointmentType.getTypeCode(), null);
    }

    @Override
    public void success(Object object) {
    }
}
