/*
 * Two calls taking a phone number; LoginModelImpl sends each as a request.
 */
package com.lorrilio.medical.login.model;

public interface ILoginModel {
    void login(String phoneNumber, String verifycode);
    void getVerifyCode(String phoneNumber);
}
