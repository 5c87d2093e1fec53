package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.common.bean.Hospital;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

/**
 * Description: 获取附近医院列表
 */
public class HospitalListResonse extends BaseApiResponse<List<Hospital>> {}
