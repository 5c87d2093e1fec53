/*
 * Holds the available points returned by the points check before asking; toString prints its only
 * field.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：用户可用积分（提问前的积分检查里返回）
 */
public class CustomerPoints extends BaseBean {
    private int point; // 可用积分

    @Override
    public String toString() {
        return "CustomerPoints{" +
                "point=" + point +
                '}';
    }
}
