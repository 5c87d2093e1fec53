/*
 * Order record with status, payment, invoice and delivery data plus its goods lines. Only statusId
 * can be changed here; the rest are read-only.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

/**
 * 类描述：订单
 */
public class Order extends BaseBean {
    private String orderId;                     // 订单编号
    private int statusId;                       // 订单状态 10待付款 20待发货 30待收货 40待评价 50完成 60取消
    /**
     * A float keeps about seven significant digits, so a total such as 12345.67 is already at its
     * limit.
     */
    private float totalAmount;                  // 订单总金额
    private String createTime;                  // 下单时间
    /**
     * payWay and payStatus are strings, so compare them with equals, e.g.
     * "200".equals(getPayStatus()) for a paid order.
     */
    private String payWay;                      // 支付方式 "10"银行卡 "20"微信 "30"支付宝
    private String payStatus;                   // 支付状态 "200"已支付
    private Address address;                    // 收货地址
    private List<OrderDetail> orderDetailList;  // 订单商品明细
    /**
     * Unlike payStatus, this code is an int, so here invoiceStatus == 200 means the order has been
     * invoiced.
     */
    private int invoiceStatus;                  // 发票状态 200已开票
    private String invoiceTitle;                // 发票抬头
    private String invoiceTaxId;                // 纳税人识别号

    public String getOrderId() {
        return orderId;
    }

    public int getStatusId() {
        return statusId;
    }

    /**
     * Changes only the local state code, e.g. to 60 for cancelled; nothing else in the object
     * follows the change.
     */
    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Address getAddress() {
        return address;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTaxId() {
        return invoiceTaxId;
    }
}
