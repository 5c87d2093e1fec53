/*
 * Types an API response whose payload is a single Address.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.lorrilio.medical.http.BaseApiResponse;

public class AddressDetailResponse extends BaseApiResponse<Address> {
}
