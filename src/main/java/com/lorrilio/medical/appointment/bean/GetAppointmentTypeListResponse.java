package com.lorrilio.medical.appointment.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

/**
 * Description: 服务项目列表
 */
public class GetAppointmentTypeListResponse extends BaseApiResponse<List<AppointmentType>> {}
