/*
 * Contract for fetching the appointment services of a kind code, returning nothing directly.
 */
package com.lorrilio.medical.appointment.presenter;

public interface IApmServiceListPresenter {
    void getServiceList(String kindCode);
}
