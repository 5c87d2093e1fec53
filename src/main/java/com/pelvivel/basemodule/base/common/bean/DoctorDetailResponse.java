package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.network.BaseResponse;

/**
 * 类描述：医生详情
 */
public class DoctorDetailResponse extends BaseResponse<Doctor> {

}
