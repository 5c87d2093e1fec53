/*
 * Connects the login screen to the login model. View calls are passed unchanged to an ILoginModel.
 * Results come back through two callback objects that the constructor gives to LoginModelImpl.
 * Every outcome of either request hides the view's progress indicator. A verification-code success
 * sends the response data to showCode. A login success saves the token, marks the application as
 * logged in and then tells the view.
 */
package com.lorrilio.medical.login.presenter;

import android.util.Log;

import com.ciwong.libs.utils.CWSys;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;
import com.lorrilio.medical.login.bean.GetVerifycodeResponse;
import com.lorrilio.medical.login.bean.LoginInfo;
import com.lorrilio.medical.login.bean.LoginResponse;
import com.lorrilio.medical.login.model.ILoginModel;
import com.lorrilio.medical.login.model.LoginModelImpl;
import com.lorrilio.medical.login.view.ILoginView;

public class LoginPresenterImpl implements ILoginPresenter {

    private ILoginView mILoginView;
    private ILoginModel mILoginModel;
    private final String TAG ="logintest";

    /**
     * Java runs the two callback field initializers before this constructor body, so both are
     * non-null when passed to LoginModelImpl, login callback first and code callback second.
     */
    public LoginPresenterImpl(ILoginView iLoginView){
        mILoginView = iLoginView;
        mILoginModel = new LoginModelImpl(loginCallback,mCodeCallBack);
    }
    @Override
    public void doLogin(String phoneNumber, String verifyCode) {
        mILoginModel.login(phoneNumber,verifyCode);
    }

    @Override
    public void getVerifyCode(String phoneNumber) {
        mILoginModel.getVerifyCode(phoneNumber);
    }



    /**
     * Handles the verification-code request. Each branch hides progress, and only a logical
     * success forwards the response data to the view.
     */
    GdBaseHttpRequestCallback mCodeCallBack = new GdBaseHttpRequestCallback<GetVerifycodeResponse>(){
        @Override
        public void onLogicSuccess(GetVerifycodeResponse getVerifycodeResponse) {
            super.onLogicSuccess(getVerifycodeResponse);
            Log.d(TAG,"######mCodeCallBack onLogicSuccess########"+getVerifycodeResponse.getData());
            mILoginView.hideProgress();
            if (getVerifycodeResponse!=null){
                mILoginView.showCode(getVerifycodeResponse.getData());

            }
        }

        @Override
        public void onLogicFailure(GetVerifycodeResponse getVerifycodeResponse) {
            super.onLogicFailure(getVerifycodeResponse);
            mILoginView.hideProgress();
            Log.d(TAG,"######mCodeCallBack onLogicFailure########");
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mILoginView.hideProgress();
            Log.d(TAG,"######mCodeCallBack onFailure########"+msg);
        }
    };

    GdBaseHttpRequestCallback loginCallback = new GdBaseHttpRequestCallback<LoginResponse>() {

        @Override
        public void onLogicSuccess(LoginResponse loginResponse) {
            // Unlike the other handlers, this one does not call super. The token is written to
            // shared preferences and RequestParamsManager, and the logged-in flag is set, before
            // the view is notified, because LoginActivity's loginSuccess finishes the screen. A
            // null LoginInfo only hides progress.
            Log.d(TAG,"######onLogicSuccess########");
            LoginInfo loginInfo = loginResponse.getData();
            mILoginView.hideProgress();
            if (loginInfo!=null) {
                CWSys.setSharedString("SHARE_KEY_LOGIN_USER_TOKEN", loginInfo.getToken());
                RequestParamsManager.setToken(loginInfo.getToken());
                GdApplication.getInstance().setLogined(true);
                mILoginView.loginSuccess(loginInfo);
            }
        }


        @Override
        public void onLogicFailure(LoginResponse loginResponse) {
            super.onLogicFailure(loginResponse);
            mILoginView.hideProgress();
            Log.d(TAG,"######onLogicFailure########");
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            mILoginView.hideProgress();
            Log.d(TAG,"######onFailure########");
        }
    };
}
