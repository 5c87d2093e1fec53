package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.network.BaseResponse;

/**
 * 类描述：成功提示字符串
 */
public class SuccessStringResponse extends BaseResponse<String> {
}
