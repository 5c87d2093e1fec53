package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.network.BaseResponse;

/**
 * 类描述：成功提示空实体
 */
public class SuccessEmptyResponse extends BaseResponse<EmptyBean> {
}
