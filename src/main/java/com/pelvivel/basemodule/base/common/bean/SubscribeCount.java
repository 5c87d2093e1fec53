/*
 * Holds one count of records for a subscription status code, shown as order counts in the personal
 * center. The ORDER_STATUS_ constants list the status codes that subscribeStatusCode can be
 * compared against.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述： 个人中心订单显示数量
 */

public class SubscribeCount extends BaseBean {

    /**
     * The codes are Strings, so comparisons with subscribeStatusCode must use equals(), not ==.
     */
    public static final String ORDER_STATUS_1 = "10";   // 待付款
    public static final String ORDER_STATUS_2 = "20";   // 待处方审核
    public static final String ORDER_STATUS_3 = "30";   // 待发货
    public static final String ORDER_STATUS_4 = "40";   // 待服药

    private String subscribeStatusCode;  // 预约状态
    /**
     * Defaults to 0 when the data omits it.
     */
    private int recordCounts;  // 记录数量

    public String getSubscribeStatusCode() {
        return subscribeStatusCode;
    }

    public void setSubscribeStatusCode(String subscribeStatusCode) {
        this.subscribeStatusCode = subscribeStatusCode;
    }

    public int getRecordCounts() {
        return recordCounts;
    }

    public void setRecordCounts(int recordCounts) {
        this.recordCounts = recordCounts;
    }
}
