/*
 * Posts the service-item list request, with its method field, to Api.USER_APP_URL. The reply goes
 * to the callback given to the constructor, which is kept for the object's lifetime.
 */
package com.lorrilio.medical.appointment.model;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

public class ApmServiceListModelImpl implements IApmServiceListModel {
	private GdBaseHttpRequestCallback mGdBaseHttpRequestCallback;
	public ApmServiceListModelImpl(GdBaseHttpRequestCallback gdBaseHttpRequestCallback) {
		mGdBaseHttpRequestCallback = gdBaseHttpRequestCallback;
	}
	@Override
	public void getServiceList(String kindCode) {
		// Built with the no-argument newInstance, so the result is used without a null guard.
		RequestParams params = RequestParamsManager.newInstance();
		//method   string    method名称    jcd.medical.subscribe.service.item.list
		params.addFormDataPart("method","jcd.medical.subscribe.service.item.list");
		HttpRequest.post(Api.USER_APP_URL,params,mGdBaseHttpRequestCallback);
	}
}
