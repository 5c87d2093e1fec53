/*
 * Types an API response whose payload is a single StsToken.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.bean.StsToken;
import com.lorrilio.medical.http.BaseApiResponse;

public class StsTokenResponse extends BaseApiResponse<StsToken> {
}
