/*
 * Server response type whose payload is a list of Appointment records.
 */
package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.common.bean.Appointment;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class AppointmentListResponse extends BaseApiResponse<List<Appointment>> {
}
