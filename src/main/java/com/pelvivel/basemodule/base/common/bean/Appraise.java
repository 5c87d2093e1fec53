/*
 * Holds one product review: its text, star level, author id, the product it belongs to and an
 * optional Customer object. Every accessor stores or returns the field as given, with no checks.
 * Goods carries a list of these reviews in goodAppraiseList.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

public class Appraise extends BaseBean {
    private String appraiseDetail;
    private long appraiseId;  // id
    /**
     * This customerId is a String, while Patient keeps its customerId as an int, so comparing the
     * two needs a conversion.
     */
    private String customerId;
    /**
     * goodId is a long here but an int in Goods, so matching a review to its product widens the
     * int.
     */
    private long goodId;
    /**
     * No range is enforced, so any int is stored as given.
     */
    private int starlevel;
    private long createTime;
    /**
     * Null until set; nothing here fills it from customerId.
     */
    private Customer customer;



    public long getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(long appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public String getAppraiseDetail() {
        return appraiseDetail;
    }

    public void setAppraiseDetail(String appraiseDetail) {
        this.appraiseDetail = appraiseDetail;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(int starlevel) {
        this.starlevel = starlevel;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
