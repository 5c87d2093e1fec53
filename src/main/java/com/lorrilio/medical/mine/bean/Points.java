/*
 * Read-only point balance; getPoint returns 0 until the field is populated.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：我的积分（积分明细页顶部显示的余额）
 */
public class Points extends BaseBean {
    private int point; // 当前积分

    public int getPoint() {
        return point;
    }
}
