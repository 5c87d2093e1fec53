/*
 * Types an API response whose payload is a single Customer.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Customer;
import com.lorrilio.medical.http.BaseApiResponse;

public class CustomerResponse extends BaseApiResponse<Customer> {
}
