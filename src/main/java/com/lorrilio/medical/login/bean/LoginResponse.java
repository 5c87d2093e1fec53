/*
 * BaseApiResponse whose payload is LoginInfo; declares nothing further.
 */
package com.lorrilio.medical.login.bean;

import com.lorrilio.medical.http.BaseApiResponse;

public class LoginResponse extends BaseApiResponse<LoginInfo> {
}
