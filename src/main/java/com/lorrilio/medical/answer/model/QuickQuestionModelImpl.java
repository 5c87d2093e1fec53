/*
 * Submits a new question to the user app endpoint through the activity-aware parameter factory,
 * and posts only when that factory returns parameters. Optional inputs are added only when
 * present. The privacy and doctor-restriction flags are always sent, and the result goes to the
 * callback given at construction.
 */
package com.lorrilio.medical.answer.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

public class QuickQuestionModelImpl implements IQuickQuestionModel {

    private GdBaseHttpRequestCallback mCallback;

    private Activity mActivity;

    public QuickQuestionModelImpl(GdBaseHttpRequestCallback callback, Activity activity) {
        mCallback = callback;
        mActivity = activity;
    }

    @Override
    public void startAskQuestion(String content, String nursingType, int doctorId, boolean isPrivateQuestion, boolean isOnlyDoctor) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true,mCallback);
        if (params != null) {
            params.addFormDataPart("method", "jcd.medical.question.add");
            // An empty or null type code is omitted rather than sent blank; content is handled the
            // same way below.
            if (!TextUtils.isEmpty(nursingType)) {
                params.addFormDataPart("typeCode", nursingType);
            }
            if (!TextUtils.isEmpty(content)) {
                params.addFormDataPart("content", content);
            }
            // A doctorId of 0 or less, which the interface gives as the value for asking customer
            // service, leaves the field out.
            if(doctorId>0){
                params.addFormDataPart("doctorId",doctorId);
            }
            // The privacy flag goes out as a boolean, while the doctor restriction becomes a
            // "Y"/"N" string; e.g. isOnlyDoctor=true sends onlyDoctor=Y.
            params.addFormDataPart("isPrivateQuestion", isPrivateQuestion);
            if(isOnlyDoctor){
                params.addFormDataPart("onlyDoctor","Y");
            }else{
                params.addFormDataPart("onlyDoctor","N");
            }
            Log.d("http", params.toString());
            // Sent as POST like the other models, so the question stays out of the address.
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }
}
