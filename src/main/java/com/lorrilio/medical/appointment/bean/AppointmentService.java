package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * Description: 预约服务项（服务列表页的一行）
 * The service list screen does not read any field of it yet, so it carries none.
 */
public class AppointmentService extends BaseBean {
}
