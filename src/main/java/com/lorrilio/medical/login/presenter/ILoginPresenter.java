/*
 * Declares the login actions a view can ask for: logging in and requesting a verification code.
 */
package com.lorrilio.medical.login.presenter;

public interface ILoginPresenter {
    void doLogin(String phoneNumber,String verifyCode);
    void getVerifyCode(String phoneNumber);
}
