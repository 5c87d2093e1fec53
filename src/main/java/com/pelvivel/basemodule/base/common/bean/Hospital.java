/*
 * Read-only store record used as the in-store service location.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：门店（到店服务地址）
 */
public class Hospital extends BaseBean {
    /**
     * A string id, unlike the int ids of Address and Appointment, so compare it with equals.
     */
    private String hospitalId;    // 门店ID
    private String hospitalName;  // 门店名称
    private String address;       // 门店地址

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAddress() {
        return address;
    }
}
