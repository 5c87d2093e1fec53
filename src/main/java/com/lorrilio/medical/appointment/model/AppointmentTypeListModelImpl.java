/*
 * Requests appointment service types from Api.USER_APP_URL, and every reply goes to the callback
 * given to the constructor. Both methods post the same server method. The second one adds a
 * serviceTypeCode form field, so the two requests differ only by that one field. Both build their
 * parameters with the no-argument RequestParamsManager.newInstance, so no activity is involved and
 * no null check is made.
 */
package com.lorrilio.medical.appointment.model;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

/**
 * Description: 预约下单的子项 即服务项目
 */
public class AppointmentTypeListModelImpl implements IAppointmentTypeListModel {

	private GdBaseHttpRequestCallback mGdBaseHttpRequestCallback;

	public AppointmentTypeListModelImpl(
			GdBaseHttpRequestCallback gdBaseHttpRequestCallback){
		this.mGdBaseHttpRequestCallback = gdBaseHttpRequestCallback;
	}

	@Override
	public void getAppointmentTypeList() {
		RequestParams requestParams = RequestParamsManager.newInstance();
		//method  string    method名称    jcd.medical.subscribe.service.list
		requestParams.addFormDataPart("method", "jcd.medical.subscribe.service.list");
		HttpRequest.post(Api.USER_APP_URL, requestParams, mGdBaseHttpRequestCallback);
	}

	/**
	 * Same operation as getAppointmentTypeList, plus serviceTypeCode sent as an extra form field
	 * exactly as the caller passes it.
	 */
	@Override
	public void getAppointmentTypeListByServiceTypeCode(String serviceTypeCode) {
		RequestParams requestParams = RequestParamsManager.newInstance();
		//method  string    method名称    jcd.medical.subscribe.service.list
		requestParams.addFormDataPart("method", "jcd.medical.subscribe.service.list");
		requestParams.addFormDataPart("serviceTypeCode", serviceTypeCode);
		HttpRequest.post(Api.USER_APP_URL, requestParams, mGdBaseHttpRequestCallback);
	}

}
