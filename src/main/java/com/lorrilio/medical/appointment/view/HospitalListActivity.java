/*
 * Shows the hospital address list in one non-paged load. init sets the title, disables both swipe
 * gestures and creates a presenter in hospital-list mode with this activity as its callback
 * target. loadData then fetches the whole list, and getAdapter creates the adapter lazily and
 * returns the same instance afterwards.
 */
package com.lorrilio.medical.appointment.view;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Hospital;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.lorrilio.medical.appointment.view.adapter.HospitalAdapter;
import com.lorrilio.medical.base.BaseListActivity;

/**
 * @ClassName: HospitalListActivity
 * @Description: 医院地址列表
 */
public class HospitalListActivity extends BaseListActivity<Hospital> {
    private IApmPresenter mIApmPresenter;
    private HospitalAdapter mHospitalAdapter;
    @Override
    protected void init() {
        super.init();
        title_bar.setTitle("体检中心地址");
        mIApmPresenter = new ApmPresenterImpl(this, this, ApmPresenterImpl.CALLBACK_TYPE_HOSPITAL_LIST);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        mIApmPresenter.getHospitalList();
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        if (mHospitalAdapter == null){
            mHospitalAdapter = new HospitalAdapter();
        }
        return mHospitalAdapter;
    }

    /**
     * Left empty because refresh and load-more are disabled in init, so no paged request comes
     * from the swipe layout.
     */
    @Override
    protected void requestData(int pageNumber) {

    }
}
