/*
 * Read-only holder for the signed order string that a payment request is started with.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 支付宝预支付信息
 */
public class PrepayOrderInfo extends BaseBean {
    private String orderInfo; // 服务器签好名的订单信息，直接交给支付宝

    public String getOrderInfo() {
        return orderInfo;
    }
}
