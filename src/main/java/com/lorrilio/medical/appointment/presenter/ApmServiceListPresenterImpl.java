/*
 * Presenter that asks for the appointment service list for a kind code and passes the result to an
 * ICommonView. The model is built with this class's one callback. That callback sends response
 * data to success, and the server or transport message to onFailure.
 */
package com.lorrilio.medical.appointment.presenter;

import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.appointment.bean.GetAppointmentServiceListResponse;
import com.lorrilio.medical.appointment.model.ApmServiceListModelImpl;
import com.lorrilio.medical.appointment.model.IApmServiceListModel;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

public class ApmServiceListPresenterImpl implements IApmServiceListPresenter {
    private ICommonView mCommonView;
    private IApmServiceListModel mApmServiceListModel;

    /**
     * The callback field initializer runs before this body, so the model receives a non-null
     * callback.
     */
    public ApmServiceListPresenterImpl(ICommonView commonView) {
        mCommonView = commonView;
        mApmServiceListModel = new ApmServiceListModelImpl(callback);
    }

    @Override
    public void getServiceList(String kindCode) {
        mApmServiceListModel.getServiceList(kindCode);
    }

    /**
     * The field is package-private and has the raw callback type, but the anonymous class still
     * fixes its handlers to GetAppointmentServiceListResponse.
     */
    GdBaseHttpRequestCallback callback = new GdBaseHttpRequestCallback<GetAppointmentServiceListResponse>() {
        @Override
        public void onLogicSuccess(GetAppointmentServiceListResponse getAppointmentServiceListResponse) {
            super.onLogicSuccess(getAppointmentServiceListResponse);
            mCommonView.success(getAppointmentServiceListResponse.getData());
        }

        @Override
        public void onLogicFailure(GetAppointmentServiceListResponse getAppointmentServiceListResponse) {
            super.onLogicFailure(getAppointmentServiceListResponse);
            mCommonView.onFailure(getAppointmentServiceListResponse.getMsg());
        }

        // Only the message is forwarded; the error code stops here.
        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mCommonView.onFailure(msg);
        }

    };
}
