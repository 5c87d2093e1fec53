/*
 * Sends the two login-flow requests, login by phone and verification code and fetching that code,
 * each to the user URL with its own callback supplied at construction.
 */
package com.lorrilio.medical.login.model;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

public class LoginModelImpl implements ILoginModel{
    private final String TAG="logintest";
    private GdBaseHttpRequestCallback mLoginCallBack;
    private GdBaseHttpRequestCallback mCodeCallBack;
    public LoginModelImpl(GdBaseHttpRequestCallback loginCallBack,GdBaseHttpRequestCallback codeCallBack){
        mLoginCallBack=loginCallBack;
        mCodeCallBack =codeCallBack;
    }
    @Override
    public void login(String phoneNumber, String verifycode) {
        // Built with a null argument instead of the no-arg constructor used for the code request,
        // and without RequestParamsManager, so no token field is added.
        RequestParams params=new RequestParams(null);
        params.addFormDataPart("method", "jcd.medical.user.login");
        params.addFormDataPart("userName", phoneNumber);
        params.addFormDataPart("verificationCode", verifycode);
        // Login goes out as GET while the code request below uses POST.
        HttpRequest.get(Api.USER_APP_URL, params, mLoginCallBack);
    }

    @Override
    public void getVerifyCode(String phoneNumber) {
        RequestParams params=new RequestParams();
        params.addFormDataPart("method", "jcd.medical.sms.verification.code");
        params.addFormDataPart("userName", phoneNumber);
        HttpRequest.post(Api.USER_APP_URL, params, mCodeCallBack);
    }
}
