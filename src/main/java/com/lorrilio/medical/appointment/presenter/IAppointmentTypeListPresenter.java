/*
 * Contract for fetching appointment types, either all at once or narrowed by a service type code.
 */
package com.lorrilio.medical.appointment.presenter;

public interface IAppointmentTypeListPresenter {
    void getAppointmentTypeList();

    void getAppointmentTypeListByServiceTypeCode(String serviceTypeCode);
}
