/*
 * Fixes BaseApiResponse's payload type to a single WxPrePayInfo object.
 */
package com.lorrilio.medical.webshop.bean;

import com.lorrilio.medical.http.BaseApiResponse;

public class WxPrepayOrderInfoResponse extends BaseApiResponse<WxPrePayInfo> {
}
