/*
 * Server response type whose payload is a list of AppointmentService.
 */
package com.lorrilio.medical.appointment.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class GetAppointmentServiceListResponse extends BaseApiResponse<List<AppointmentService>> {
}
