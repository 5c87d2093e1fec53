/*
 * Fixes BaseApiResponse's payload type to a single Order object.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.common.bean.Order;
import com.lorrilio.medical.http.BaseApiResponse;

public class OrderResponse extends BaseApiResponse<Order> {
}
