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
    private String timeStamp; // 时间戳
    private String sign;      // 签名

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
