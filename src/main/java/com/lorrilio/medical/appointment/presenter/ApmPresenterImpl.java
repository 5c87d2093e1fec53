/*
 * Presenter for appointment screens that sends each request straight to an ApmModelImpl and passes
 * the outcome on to one ICommonView. The constructor uses the callBackType selector to pick one of
 * eight response callbacks and hands only that one to the model. Every request made through this
 * instance therefore reports through that same callback. Each callback lets its base class handle
 * the event first, then passes the response data to success, or a message to onFailure. The
 * activity and view are held for as long as the presenter lives.
 */
package com.lorrilio.medical.appointment.presenter;

import android.app.Activity;

import com.pelvivel.basemodule.base.common.bean.SuccessEmptyResponse;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.appointment.bean.AdInfoResponse;
import com.lorrilio.medical.appointment.bean.ApmCommentResponse;
import com.lorrilio.medical.appointment.bean.ApmDateResponse;
import com.lorrilio.medical.appointment.bean.ApmStatusListResponse;
import com.lorrilio.medical.appointment.bean.AppointmentListResponse;
import com.lorrilio.medical.appointment.bean.CardResponse;
import com.lorrilio.medical.appointment.bean.HospitalListResonse;
import com.lorrilio.medical.appointment.model.ApmModelImpl;
import com.lorrilio.medical.appointment.model.IApmModel;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

public class ApmPresenterImpl implements IApmPresenter {
    /**
     * Selector values for the constructor, each naming the response type that the model's callback
     * will parse. Only 0 and 2 through 8 are recognised.
     */
    public final static int CALLBACK_TYPE_CARD = 0;
    public final static int CALLBACK_TYPE_EMPTY = 2;
    public final static int CALLBACK_TYPE_HOSPITAL_LIST = 3;
    public final static int CALLBACK_TYPE_APPOINTMENT_LIST = 4;
    public final static int CALLBACK_TYPE_APPOINTMENT_STATUS_LIST = 5;
    public final static int CALLBACK_TYPE_GET_APM_COMMENT = 6;
    public final static int CALLBACK_TYPE_GET_AD_INFO = 7;
    public final static int CALLBACK_TYPE_GET_DATE_LIST = 8;
    /**
     * Used only at construction, where it is handed to the model.
     */
    private Activity mActivity;
    /**
     * The single sink that all eight callbacks report to.
     */
    private ICommonView mICommonView;
    /**
     * Stays null if the constructor gets a selector that matches no branch; every request method
     * would then throw NullPointerException.
     */
    private IApmModel iApmModel;

    /**
     * The callback fields are declared below, but Java runs instance field initializers before the
     * constructor body, so they are already non-null here. For example, callBackType 4 wires
     * appointmentListCallBack, so whatever the model returns is parsed as an
     * AppointmentListResponse.
     */
    public ApmPresenterImpl(Activity activity, ICommonView commonView, int callBackType) {
        mActivity = activity;
        mICommonView = commonView;
        if (callBackType == CALLBACK_TYPE_CARD) {
            iApmModel = new ApmModelImpl(mActivity, cardDetailCallBack);
        } else if (callBackType == CALLBACK_TYPE_EMPTY) {
            iApmModel = new ApmModelImpl(mActivity, emptyCallBack);
        } else if (callBackType == CALLBACK_TYPE_HOSPITAL_LIST) {
            iApmModel = new ApmModelImpl(mActivity, hospitalListCallBack);
        } else if (callBackType == CALLBACK_TYPE_APPOINTMENT_LIST) {
            iApmModel = new ApmModelImpl(mActivity, appointmentListCallBack);
        } else if (callBackType == CALLBACK_TYPE_APPOINTMENT_STATUS_LIST) {
            iApmModel = new ApmModelImpl(mActivity, appointmentStatusListCallBack);
        } else if (callBackType == CALLBACK_TYPE_GET_APM_COMMENT) {
            iApmModel = new ApmModelImpl(mActivity, appointmentCommentCallBack);
        } else if (callBackType == CALLBACK_TYPE_GET_AD_INFO) {
            iApmModel = new ApmModelImpl(mActivity, adInfoCallBack);
        } else if (callBackType == CALLBACK_TYPE_GET_DATE_LIST) {
            iApmModel = new ApmModelImpl(mActivity, apmDateCallBack);
        }
    }

    /**
     * Like every request method here, this only delegates. The result arrives through the callback
     * the constructor chose, not through one tied to this method.
     */
    @Override
    public void getCardNumber(String goodsId, String patientId) {
        iApmModel.getCardNumber(goodsId, patientId);
    }

    @Override
    public void getHospitalList() {
        iApmModel.getHospitalList();
    }

    /**
     * All nine arguments are passed unchanged and in the same order. The two time strings are not
     * parsed or checked here.
     */
    @Override
    public void makeAppointment(int serviceWay, int addressId, String cardNumber, int patientId, String patientNumber, int postalAddressId, int customerId, String appointmentStartTime, String appointmentEndTime) {
        iApmModel.makeAppointment(serviceWay, addressId, cardNumber, patientId, patientNumber, postalAddressId, customerId, appointmentStartTime, appointmentEndTime);
    }

    /**
     * pageNum is a boxed Integer passed through without unboxing, so a null reaches the model as
     * is.
     */
    @Override
    public void getMyAppointmentList(String statusId, Integer pageNum) {
        iApmModel.getMyAppointmentList(statusId, pageNum);
    }

    @Override
    public void getAppointmentListByType(String typeCode, Integer pageNum) {
        iApmModel.getAppointmentListByType(typeCode, pageNum);
    }

    /**
     * The argument order is status first, then appointment id, matching the model call.
     */
    @Override
    public void updateApmStatus(String statusId, String appointmentId) {
        iApmModel.updateApmStatus(statusId, appointmentId);
    }

    /**
     * starLevel and content are not range-checked or trimmed before delegation.
     */
    @Override
    public void apmComment(String appointmentId, int starLevel, String content) {
        iApmModel.apmComment(appointmentId, starLevel, content);
    }

    /**
     * Delegates only; the outcome goes to the callback chosen at construction.
     */
    @Override
    public void getApmHistoryStatusList(String appointmentId) {
        iApmModel.getApmHistoryStatusList(appointmentId);
    }

    @Override
    public void getApmComment(String appointmentId) {
        iApmModel.getApmComment(appointmentId);
    }

    @Override
    public void getAdInfoList() {
        iApmModel.getAdInfoList();
    }

    @Override
    public void getApmDateInfoList() {
        iApmModel.getApmDateInfoList();
    }

    /**
     * Chosen by CALLBACK_TYPE_CARD. This is the pattern the other callbacks repeat: the super call
     * runs first so base handling finishes before the view is told. Logic success sends getData()
     * to success, and logic failure sends the response's own message to onFailure.
     */
    private GdBaseHttpRequestCallback<CardResponse> cardDetailCallBack = new GdBaseHttpRequestCallback<CardResponse>() {
        @Override
        public void onLogicSuccess(CardResponse cardResponse) {
            super.onLogicSuccess(cardResponse);
            mICommonView.success(cardResponse.getData());
        }

        @Override
        public void onLogicFailure(CardResponse cardResponse) {
            super.onLogicFailure(cardResponse);
            mICommonView.onFailure(cardResponse.getMsg());
        }

        // Transport-level failure: errorCode is dropped and only msg reaches the view.
        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_EMPTY. Whatever getData() holds on a SuccessEmptyResponse is still
     * passed to success.
     */
    private GdBaseHttpRequestCallback<SuccessEmptyResponse> emptyCallBack = new GdBaseHttpRequestCallback<SuccessEmptyResponse>() {
        @Override
        public void onLogicSuccess(SuccessEmptyResponse emptyResponse) {
            super.onLogicSuccess(emptyResponse);
            mICommonView.success(emptyResponse.getData());
        }

        @Override
        public void onLogicFailure(SuccessEmptyResponse emptyResponse) {
            super.onLogicFailure(emptyResponse);
            mICommonView.onFailure(emptyResponse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_HOSPITAL_LIST, with the same forwarding as cardDetailCallBack.
     */
    private GdBaseHttpRequestCallback<HospitalListResonse> hospitalListCallBack = new GdBaseHttpRequestCallback<HospitalListResonse>() {
        @Override
        public void onLogicSuccess(HospitalListResonse hospitalListResonse) {
            super.onLogicSuccess(hospitalListResonse);
            mICommonView.success(hospitalListResonse.getData());
        }

        @Override
        public void onLogicFailure(HospitalListResonse hospitalListResonse) {
            super.onLogicFailure(hospitalListResonse);
            mICommonView.onFailure(hospitalListResonse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_APPOINTMENT_LIST; same forwarding, with the error code again
     * discarded on transport failure.
     */
    private GdBaseHttpRequestCallback<AppointmentListResponse> appointmentListCallBack = new GdBaseHttpRequestCallback<AppointmentListResponse>() {
        @Override
        public void onLogicSuccess(AppointmentListResponse appointmentListResponse) {
            super.onLogicSuccess(appointmentListResponse);
            mICommonView.success(appointmentListResponse.getData());
        }

        @Override
        public void onLogicFailure(AppointmentListResponse appointmentListResponse) {
            super.onLogicFailure(appointmentListResponse);
            mICommonView.onFailure(appointmentListResponse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_APPOINTMENT_STATUS_LIST; same three-way forwarding.
     */
    private GdBaseHttpRequestCallback<ApmStatusListResponse> appointmentStatusListCallBack = new GdBaseHttpRequestCallback<ApmStatusListResponse>() {
        @Override
        public void onLogicSuccess(ApmStatusListResponse apmStatusListResponse) {
            super.onLogicSuccess(apmStatusListResponse);
            mICommonView.success(apmStatusListResponse.getData());
        }

        @Override
        public void onLogicFailure(ApmStatusListResponse apmStatusListResponse) {
            super.onLogicFailure(apmStatusListResponse);
            mICommonView.onFailure(apmStatusListResponse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_GET_APM_COMMENT; same three-way forwarding.
     */
    private GdBaseHttpRequestCallback<ApmCommentResponse> appointmentCommentCallBack = new GdBaseHttpRequestCallback<ApmCommentResponse>() {
        @Override
        public void onLogicSuccess(ApmCommentResponse apmCommentResponse) {
            super.onLogicSuccess(apmCommentResponse);
            mICommonView.success(apmCommentResponse.getData());
        }

        @Override
        public void onLogicFailure(ApmCommentResponse apmCommentResponse) {
            super.onLogicFailure(apmCommentResponse);
            mICommonView.onFailure(apmCommentResponse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_GET_AD_INFO; same three-way forwarding.
     */
    private GdBaseHttpRequestCallback<AdInfoResponse> adInfoCallBack = new GdBaseHttpRequestCallback<AdInfoResponse>() {
        @Override
        public void onLogicSuccess(AdInfoResponse adInfoResponse) {
            super.onLogicSuccess(adInfoResponse);
            mICommonView.success(adInfoResponse.getData());
        }

        @Override
        public void onLogicFailure(AdInfoResponse adInfoResponse) {
            super.onLogicFailure(adInfoResponse);
            mICommonView.onFailure(adInfoResponse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Chosen by CALLBACK_TYPE_GET_DATE_LIST; same three-way forwarding.
     */
    private GdBaseHttpRequestCallback<ApmDateResponse> apmDateCallBack = new GdBaseHttpRequestCallback<ApmDateResponse>() {
        @Override
        public void onLogicSuccess(ApmDateResponse apmDateResponse) {
            super.onLogicSuccess(apmDateResponse);
            mICommonView.success(apmDateResponse.getData());
        }

        @Override
        public void onLogicFailure(ApmDateResponse apmDateResponse) {
            super.onLogicFailure(apmDateResponse);
            mICommonView.onFailure(apmDateResponse.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mICommonView.onFailure(msg);
        }
    };

}
