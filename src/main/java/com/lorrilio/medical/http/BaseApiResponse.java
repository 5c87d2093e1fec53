/*
 * Response type for this app's HTTP calls, adding nothing to BaseResponse.
 */
package com.lorrilio.medical.http;

import com.pelvivel.basemodule.base.network.BaseResponse;

public class BaseApiResponse<T> extends BaseResponse<T> {

}
