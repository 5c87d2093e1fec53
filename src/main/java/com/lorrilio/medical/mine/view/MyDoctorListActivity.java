/*
 * Lists the user's doctors on the shared list screen and fills it once through the presenter.
 * init() creates a MinePresenterImpl for the doctor-list type and turns off both pull-to-refresh
 * and load-more. requestData, the paging hook, is left empty, so the single getMyDoctorList call
 * in loadData is the only request.
 */
package com.lorrilio.medical.mine.view;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.mine.bean.MyDoctor;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.adapter.MyDoctorListAdapter;

public class MyDoctorListActivity extends BaseListActivity<MyDoctor> {
    private IMinePresenter mIMinePresenter;
    private MyDoctorListAdapter mMyDoctorListAdapter;

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle(R.string.title_my_doctor);
        mIMinePresenter = new MinePresenterImpl(this,MinePresenterImpl.TYPE_MINE_DOCTOR_LIST,this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Created on first call and reused, so every call returns the same adapter instance.
        if(null == mMyDoctorListAdapter) mMyDoctorListAdapter = new MyDoctorListAdapter();
        return mMyDoctorListAdapter;
    }

    @Override
    protected void requestData(int pageNumber) {

    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        mIMinePresenter.getMyDoctorList();
    }



}
