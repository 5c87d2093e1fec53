/*
 * Read-only review of a booked service: free text plus a star level, with no range enforced here.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：预约服务的评价
 */
public class ApmComment extends BaseBean {
    private String content;  // 评价内容
    private int starLevel;   // 评价星级

    public String getContent() {
        return content;
    }

    public int getStarLevel() {
        return starLevel;
    }
}
