/*
 * Presenter that fetches appointment types, either all of them or filtered by a service type code,
 * and passes the results to an ICommonView. Both requests go through one model that holds this
 * class's single callback. The results of either request therefore arrive at the same success and
 * onFailure calls, with nothing marking which request they answer.
 */
package com.lorrilio.medical.appointment.presenter;

import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.appointment.bean.GetAppointmentTypeListResponse;
import com.lorrilio.medical.appointment.model.AppointmentTypeListModelImpl;
import com.lorrilio.medical.appointment.model.IAppointmentTypeListModel;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

public class AppointmentTypeListPresenterImpl implements IAppointmentTypeListPresenter {
    private ICommonView mICommonView;
    private IAppointmentTypeListModel mAppointmentTypeListModel;

    public AppointmentTypeListPresenterImpl(ICommonView commonView) {
        mICommonView = commonView;
        // The callback is initialized before this line runs, so the model receives it non-null.
        mAppointmentTypeListModel = new AppointmentTypeListModelImpl(callback);
    }

    @Override
    public void getAppointmentTypeList() {
        mAppointmentTypeListModel.getAppointmentTypeList();
    }

    @Override
    public void getAppointmentTypeListByServiceTypeCode(String serviceTypeCode) {
        // The code is passed on unchecked, so null or empty values go to the model as given.
        mAppointmentTypeListModel.getAppointmentTypeListByServiceTypeCode(serviceTypeCode);
    }

    /**
     * Raw-typed field whose anonymous class handles GetAppointmentTypeListResponse. Data goes to
     * success, and the server or transport message goes to onFailure.
     */
    GdBaseHttpRequestCallback callback = new GdBaseHttpRequestCallback<GetAppointmentTypeListResponse>() {
        @Override
        public void onLogicSuccess(GetAppointmentTypeListResponse response) {
            super.onLogicSuccess(response);
            mICommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(GetAppointmentTypeListResponse response) {
            super.onLogicFailure(response);
            mICommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };
}
