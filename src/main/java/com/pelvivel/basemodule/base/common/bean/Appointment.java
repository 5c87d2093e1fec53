/*
 * Read-only booking record combining status, service mode, time window, the card used and up to
 * three addresses. Each field has only a getter, so the object is filled from outside this class.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：预约（服务预约记录）
 */
public class Appointment extends BaseBean {
    private int appointmentId;         // 预约ID
    /**
     * An int, so compare it directly with the codes; for example, statusId == 30 means the booking
     * is awaiting a review.
     */
    private int statusId;              // 预约状态 10待确认 20待服务 30待评价 40已完成
    private int serviceWay;            // 服务方式 10上门服务 20到店服务
    /**
     * Decides which location field applies: 10 points to serviceAddress, and any other value
     * points to hospitalAddress.
     */
    private int addressType;           // 服务地址类型 10上门地址 其他为门店
    /**
     * Times are plain strings in the stated pattern and have to be parsed, for example with
     * SimpleDateFormat("yyyy-MM-dd HH:mm"), before any ordering or arithmetic.
     */
    private String startTime;          // 预约开始时间 yyyy-MM-dd HH:mm
    private String endTime;            // 预约结束时间 yyyy-MM-dd HH:mm
    private String phone;              // 就诊人手机号
    private String cardNumber;         // 卡号
    private Card card;                 // 预约使用的卡
    private Address serviceAddress;    // 上门服务地址
    private Hospital hospitalAddress;  // 到店服务的门店
    private Address postAddress;       // 报告寄送地址, 不寄送时为空
    private String happenTime;         // 预约创建时间

    public int getAppointmentId() {
        return appointmentId;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getServiceWay() {
        return serviceWay;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Card getCard() {
        return card;
    }

    public Address getServiceAddress() {
        return serviceAddress;
    }

    public Hospital getHospitalAddress() {
        return hospitalAddress;
    }

    public Address getPostAddress() {
        return postAddress;
    }

    public String getHappenTime() {
        return happenTime;
    }
}
