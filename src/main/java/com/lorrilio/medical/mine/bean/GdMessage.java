/*
 * Read-only model of one message center entry: title, send time, icon address and detail page
 * address, all strings that stay null until populated.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：消息中心的一条消息
 */
public class GdMessage extends BaseBean {
    private String title;       // 标题
    private String createTime;  // 发送时间
    private String pictureURL;  // 图标
    private String contentURL;  // 消息详情网页地址，为空时不可点开

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getContentURL() {
        return contentURL;
    }
}
