/*
 * Wraps a single Doctor; getDoctor returns null until the field is populated.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.bean.Doctor;

/**
 * 类描述：我的医生（回答过我问题的医生）
 */
public class MyDoctor extends BaseBean {
    private Doctor doctor; // 医生信息

    public Doctor getDoctor() {
        return doctor;
    }
}
