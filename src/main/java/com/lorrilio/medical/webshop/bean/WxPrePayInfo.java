/*
 * Read-only carrier of the values a WeChat payment request is built from; nothing here sets the
 * fields, and all six, the timestamp included, are strings.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 微信预支付信息（服务器统一下单的结果），各字段原样交给微信支付
 */
public class WxPrePayInfo extends BaseBean {
    private String appId;     // 微信开放平台应用id
    private String mchId;     // 商户号（即partnerId）
    private String prepayId;  // 预支付交易会话id
    private String nonceStr;  // 随机字符串
    /**
     * Being a string, it can be passed on as received without any number conversion.
     */
    private String timeStamp; // 时间戳
    private String sign;      // 签名

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
