/*
 * Carries one filter change of the Q&A list from the control that fired it to its receivers. The
 * sender fills id and the filter fields through the setters, and the receiver reads id to pick the
 * filter before reading the rest. toString prints all four fields for logging.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 问答列表筛选eventbus消息
 * id为触发控件的资源id转成的字符串（如 String.valueOf(R.id.btn_filter_by_format)），接收方按id区分筛选方式
 */
public class AnswerFilterEventBus extends BaseBean {
    private String id;        // 消息id
    private String keyWord;   // 搜索关键字
    /**
     * Only 0, 1 and 2 have a meaning; a message whose format is never set keeps the int default 0,
     * which means all formats.
     */
    private int format;       // 问答形式 0全部 1语音 2文字
    private String kindCode;  // 慢病类型编码，空为全部

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    @Override
    public String toString() {
        return "AnswerFilterEventBus{" +
                "id='" + id + '\'' +
                ", keyWord='" + keyWord + '\'' +
                ", format=" + format +
                ", kindCode='" + kindCode + '\'' +
                '}';
    }
}
