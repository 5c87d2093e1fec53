/*
 * Read-only model of a department and the doctors under it, used to group the doctor list. With no
 * setters, fields keep Java defaults until populated: sectionId 0, sectionName and doctorList
 * null.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.bean.Doctor;

import java.util.List;

/**
 * 类描述：科室及其医生（医生列表按科室分组）
 */
public class Department extends BaseBean {
    private int sectionId;            // 科室ID
    private String sectionName;       // 科室名称
    private List<Doctor> doctorList;  // 科室下的医生

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<Doctor> getDoctorList() {
        return doctorList;
    }
}
