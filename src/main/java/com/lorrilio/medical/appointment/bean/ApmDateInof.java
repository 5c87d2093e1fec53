package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * Description: 某一天的可预约情况
 */
public class ApmDateInof extends BaseBean {
    private String date;     // 日期 yyyy-MM-dd
    private boolean status;  // true 还可以预约 false 已约满

    public String getDate() {
        return date;
    }

    public boolean isStatus() {
        return status;
    }
}
