/*
 * Types an API response whose payload is a list of Order records.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Order;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class OrderListResponse extends BaseApiResponse<List<Order>> {
}
