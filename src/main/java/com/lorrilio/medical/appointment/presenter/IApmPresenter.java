/*
 * Contract for appointment operations: card lookup, hospital and appointment lists, booking,
 * status changes, comments, ads and available dates. Every method returns void, so results must
 * come back through whatever callback the implementation wires.
 */
package com.lorrilio.medical.appointment.presenter;

public interface IApmPresenter {
    void getCardNumber(String goodsId, String patientId);

    void getHospitalList();

    /**
     * Takes nine values in a fixed order, with the start and end times as plain strings whose
     * format is not set here.
     */
    void makeAppointment(int serviceWay, int addressId, String cardNumber, int patientId, String patientNumber,
                         int postalAddressId, int customerId, String appointmentStartTime, String appointmentEndTime);

    void getMyAppointmentList(String statusId, Integer pageNum);

    void getAppointmentListByType(String typeCode, Integer pageNum);

    void updateApmStatus(String statusId, String appointmentId);

    void apmComment(String appointmentId, int starLevel, String content);

    void getApmHistoryStatusList(String appointmentId);

    void getApmComment(String appointmentId);

    void getAdInfoList();

    void getApmDateInfoList();

}
