/*
 * Carries a single string id from a home entry to its receiver, which branches on that id alone.
 */
package com.lorrilio.medical.home.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 首页入口eventbus消息，由MainActivity接收
 * id为被点击入口的资源id转成的字符串，退出登录时为"LOG_OFF"
 */
public class MessageEventBus extends BaseBean {
    private String id; // 消息id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
