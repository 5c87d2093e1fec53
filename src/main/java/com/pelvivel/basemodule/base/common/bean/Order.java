package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

/**
 * 类描述：订单
 */
public class Order extends BaseBean {
    private String orderId;                     // 订单编号
    private int statusId;                       // 订单状态 10待付款 20待发货 30待收货 40待评价 50完成 60取消
    private float totalAmount;                  // 订单总金额
    private String createTime;                  // 下单时间
    private String payWay;                      // 支付方式 "10"银行卡 "20"微信 "30"支付宝
    private String payStatus;                   // 支付状态 "200"已支付
    private Address address;                    // 收货地址
    private List<OrderDetail> orderDetailList;  // 订单商品明细
    private int invoiceStatus;                  // 发票状态 200已开票
    private String invoiceTitle;                // 发票抬头
    private String invoiceTaxId;                // 纳税人识别号

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTaxId() {
        return invoiceTaxId;
    }

    public void setInvoiceTaxId(String invoiceTaxId) {
        this.invoiceTaxId = invoiceTaxId;
    }
}
