/*
 * Types an API response whose payload is a list of Address records.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class AddressListResponse extends BaseApiResponse<List<Address>> {
}
