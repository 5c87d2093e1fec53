/*
 * Callbacks through which the login presenter updates the login screen.
 */
package com.lorrilio.medical.login.view;

import com.lorrilio.medical.login.bean.LoginInfo;

public interface ILoginView  {
    public void showProgress();
    public void hideProgress();
    public void showFailMsg(String msg);
    public void showCode(String code);
    public void loginSuccess(LoginInfo loginInfo);
}
