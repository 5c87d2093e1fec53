/*
 * Read-only holder for a department name, its only field.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：科室
 */
public class Section extends BaseBean {
    private String sectionName;  // 科室名称

    public String getSectionName() {
        return sectionName;
    }
}
