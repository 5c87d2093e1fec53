/*
 * Callback contract a screen implements to show loading, then either the list of appointment types
 * or a failure message.
 */
package com.lorrilio.medical.appointment.view.interf;

import com.lorrilio.medical.appointment.bean.AppointmentType;

import java.util.List;

public interface IAppointmentTypeListView {
    void showProgress();

    void hideProgress();

    void showSuccessData(List<AppointmentType> appointmentTypes);

    void showFailMsg(String msg);
}
