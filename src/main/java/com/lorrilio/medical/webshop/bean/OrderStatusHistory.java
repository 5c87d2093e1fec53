/*
 * One read-only entry in an order's status trail, holding the order id, a status code and the
 * change time.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 订单状态历史
 * statusid为状态码的字符串形式：10待付款 20待发货 30待收货 40待评价 50完成
 */
public class OrderStatusHistory extends BaseBean {
    private String orderId;     // 订单编号
    /**
     * Kept as a string, unlike Order's int statusId, so comparing the two needs a parse.
     */
    private String statusid;    // 状态id
    private String changeTime;  // 修改时间

    public String getOrderId() {
        return orderId;
    }

    public String getStatusid() {
        return statusid;
    }

    public String getChangeTime() {
        return changeTime;
    }
}
