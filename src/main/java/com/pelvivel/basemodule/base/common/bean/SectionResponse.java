package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.network.BaseResponse;

import java.util.List;

/**
 * 类描述：科室列表
 */
public class SectionResponse extends BaseResponse<List<Section>> {
}
