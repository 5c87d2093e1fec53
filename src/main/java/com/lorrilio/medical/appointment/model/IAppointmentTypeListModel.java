/*
 * Contract for requesting service types, either all of them or by serviceTypeCode.
 */
package com.lorrilio.medical.appointment.model;

public interface IAppointmentTypeListModel {

	void getAppointmentTypeList();
	void getAppointmentTypeListByServiceTypeCode(String serviceTypeCode);
}
