package com.pelvivel.basemodule.base.aliyun.bean;

import com.pelvivel.basemodule.base.bean.StsToken;
import com.pelvivel.basemodule.base.network.BaseResponse;

/**
 * @description: 获取加密令牌
 */

public class StsTokenResponse extends BaseResponse<StsToken> {
}
