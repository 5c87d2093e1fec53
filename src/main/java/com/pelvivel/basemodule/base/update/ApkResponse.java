package com.pelvivel.basemodule.base.update;

import com.pelvivel.basemodule.base.network.BaseResponse;

/**
 * 类描述：查询最新版本
 */
public class ApkResponse extends BaseResponse<ApkInfo> {
}
