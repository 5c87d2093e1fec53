/*
 * Fixes BaseApiResponse's payload type to a list of OrderStatusHistory entries.
 */
package com.lorrilio.medical.webshop.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class OrderStatusHistoryListResponse extends BaseApiResponse<List<OrderStatusHistory>> {
}
