/*
 * Sends every appointment request of the user app as a form POST to Api.USER_APP_URL, and each
 * request names its server operation in the method field. The activity and callback given to the
 * constructor are kept for the object's whole life. Every request built here reports to that one
 * callback, so a caller that issues several kinds of request must tell the replies apart there.
 * Most methods build their parameters with the activity-and-callback form of
 * RequestParamsManager.newInstance. The hospital list and the ad list use the no-argument form
 * instead.
 */
package com.lorrilio.medical.appointment.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

/**
 * Description: 预约接口实现
 */
public class ApmModelImpl implements IApmModel {

    private GdBaseHttpRequestCallback mCallback;
    private Activity mActivity;

    public ApmModelImpl(Activity activity, GdBaseHttpRequestCallback callback) {
        mCallback = callback;
        mActivity = activity;
    }

    @Override
    public void getCardNumber(String goodsId, String patientId) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        // This form of newInstance may return null. When it does, the method returns without
        // posting, and the later methods that share this guard behave the same way.
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.search.by.patient.good");
        requestParams.addFormDataPart("goodId", goodsId);
        // TextUtils.isEmpty treats null and "" alike. Either one leaves patientId out, so the
        // request carries only method and goodId.
        if(!TextUtils.isEmpty(patientId)){ //老用户传老用户的id 新用户传空
            requestParams.addFormDataPart("patientId", patientId);
        }
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    /**
     * Submits an appointment. Mind the field names: "address" carries addressId, "addressId"
     * carries postalAddressId, and "phone" carries patientNumber.
     */
    @Override
    public void makeAppointment(int serviceWay, int addressId, String cardNumber, int patientId, String patientNumber,
                                int postalAddressId, int customerId , String appointmentStartTime, String appointmentEndTime) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.service.item.add");
        requestParams.addFormDataPart("appointmentStartTime", appointmentStartTime);
        requestParams.addFormDataPart("appointmentEndTime", appointmentEndTime);
        requestParams.addFormDataPart("serviceWay", serviceWay);
        requestParams.addFormDataPart("address", addressId);
        requestParams.addFormDataPart("cardNumber", cardNumber);
        requestParams.addFormDataPart("patientId", patientId);
        // addressType follows serviceWay. Only SERVICE_TYPE_TO_HOME gives the home address type;
        // any other serviceWay value is sent with the hospital type.
        if(serviceWay == BaseConstants.SERVICE_TYPE_TO_HOME){
            requestParams.addFormDataPart("addressType", BaseConstants.SERVICE_ADDRESS_TYPE_TO_HOME);
        }else{
            requestParams.addFormDataPart("addressType", BaseConstants.SERVICE_ADDRESS_TYPE_TO_HOSPITAL);
        }
        // Zero counts as a real postal address. For example, 0 sends needPost 1 and addressId 0,
        // while -1 sends needPost 0 and no addressId field at all.
        if(postalAddressId >= 0 ){
            requestParams.addFormDataPart("needPost", 1);
            requestParams.addFormDataPart("addressId", postalAddressId);
        }else{
            requestParams.addFormDataPart("needPost", 0);
        }
        requestParams.addFormDataPart("customerId", customerId);
        requestParams.addFormDataPart("phone", patientNumber);
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    @Override
    public void getHospitalList() {
        // Built with the no-argument newInstance, so neither the activity nor the callback goes
        // into the parameters, and the result is posted directly.
        RequestParams requestParams = RequestParamsManager.newInstance();
        requestParams.addFormDataPart("method", "jcd.medical.hospital.center");
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    @Override
    public void getMyAppointmentList(String statusId, Integer pageNum) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.item.user.list");
        // A null statusId leaves the field out, but an empty string is still sent.
        if(statusId != null){
            requestParams.addFormDataPart("statusId", statusId);
        }
        // pageNum is a boxed Integer so that null can mean "no page given". In that case
        // pageNumber is left out; otherwise its int value is sent.
        if(pageNum != null){
            requestParams.addFormDataPart("pageNumber", pageNum.intValue());
        }
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    @Override
    public void getAppointmentListByType(String typeCode, Integer pageNum) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.search.by.type");
        requestParams.addFormDataPart("typeCode", typeCode);
        if(pageNum != null){
            requestParams.addFormDataPart("pageNumber", pageNum.intValue());
        }
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    /**
     * 更新预约状态（医生接诊、客户取消预约、客户确认预约）
     * @param statusId
     * @param appointmentId
     */
    @Override
    public void updateApmStatus(String statusId, String appointmentId) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.appointmentstatus.update");
        requestParams.addFormDataPart("statusId", statusId);
        requestParams.addFormDataPart("appointmentId", appointmentId);
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    /**
     * 预约评论
     * @param appointmentId
     * @param starLevel
     * @param content
     */
    @Override
    public void apmComment(String appointmentId, int starLevel, String content) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.service.item.appraise.save");
        requestParams.addFormDataPart("appointmentId", appointmentId);
        // starLevel is turned into text by string concatenation, so 4 is sent as "4". The int
        // fields in makeAppointment are passed as ints instead.
        requestParams.addFormDataPart("starLevel", "" + starLevel);
        requestParams.addFormDataPart("content", content);
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    /**
     * 获取预约状态历史列表
     * @param appointmentId
     */
    @Override
    public void getApmHistoryStatusList(String appointmentId) {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
           return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.service.item.status.list");
        requestParams.addFormDataPart("appointmentId", appointmentId);
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    /**
     * 获取顾客预约评论
     * @param appointmentId
     */
    @Override
    public void getApmComment(String appointmentId) {

        RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if(requestParams == null){
            return;
        }
        requestParams.addFormDataPart("method", "jcd.medical.subscribe.service.item.appraise.get");
        requestParams.addFormDataPart("appointmentId", appointmentId);
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    /**
     * 获取广告信息
     */
    @Override
    public void getAdInfoList() {
        // Like the hospital list, this uses the no-argument newInstance and posts without a null
        // guard.
        RequestParams requestParams = RequestParamsManager.newInstance();
        requestParams.addFormDataPart("method", "jcd.medical.adv.homepage");
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

    @Override
    public void getApmDateInfoList() {
        RequestParams requestParams = RequestParamsManager.newInstance(mActivity,true,mCallback);
        if(requestParams == null){
            return;
        }
        // Sends no field beyond the method name. Because it goes through the activity-and-callback
        // newInstance, a null result skips the request.
        requestParams.addFormDataPart("method", "jcd.medical.appointment.forecast");
        HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
    }

}
