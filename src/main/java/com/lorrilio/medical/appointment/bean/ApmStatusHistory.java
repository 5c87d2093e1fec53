/*
 * Holds one entry of an appointment's status history: which appointment it belongs to, which
 * status it had, and when that status changed. ApmStatusListResponse carries a list of these
 * entries.
 */
package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * Description: 预约状态历史
 */
public class ApmStatusHistory extends BaseBean {

    /**
     * This history id is an int, while the appointment and status ids below are kept as Strings.
     */
    private int historyId; // 历史id
    private String appointmentId; // 预约id
    private String statusId; // 状态id
    private String appointmentStatus; // 预约状态
    /**
     * Kept as the raw string from the server; nothing in this class parses or checks it.
     */
    private String changeTime; // 修改时间

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

}
