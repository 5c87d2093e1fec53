/*
 * Fixes BaseApiResponse's payload type to a single PrepayOrderInfo object.
 */
package com.lorrilio.medical.webshop.bean;

import com.lorrilio.medical.http.BaseApiResponse;

public class PrepayOrderInfoResponse extends BaseApiResponse<PrepayOrderInfo> {
}
