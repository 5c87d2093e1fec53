/*
 * BaseApiResponse with a String payload and no members of its own.
 */
package com.lorrilio.medical.login.bean;

import com.lorrilio.medical.http.BaseApiResponse;

public class GetVerifycodeResponse extends BaseApiResponse<String> {
}
