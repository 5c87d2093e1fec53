/*
 * Describes a success prompt: a type code plus title, congratulation line, body text and points.
 * confirmationType is meant to hold one of the TYPE_ constants, but the setter accepts any int.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：成功提示分类
 */

public class Confirmation extends BaseBean {
    /**
     * The types are plain int constants, so a new type needs a value not yet used here.
     */
    public static final int TYPE_QUICK_ASK = 0;     // 快速问诊提交
    public static final int TYPE_PAY_STATUS = 1;   // 订阅服务成功

    private int confirmationType;  // 类型
    private String title;         // 标题
    private String congrats;      // 恭喜
    private String content;       // 内容
    /**
     * Stays 0 when the data never sets it.
     */
    private int points;           // 积分

    public int getConfirmationType() {
        return confirmationType;
    }

    public void setConfirmationType(int confirmationType) {
        this.confirmationType = confirmationType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getCongrats() {
        return congrats;
    }

    public void setCongrats(String congrats) {
        this.congrats = congrats;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
