package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.network.BaseResponse;

import java.util.List;

/**
 * 类描述：静态数据请求
 */
public class StaticDataResponse extends BaseResponse<List<StaticDataBean>> {
}
