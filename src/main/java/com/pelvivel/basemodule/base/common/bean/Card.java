/*
 * Card record linking an activation code and usage counters to a patient and to the goods it was
 * bought as. Identity, patient and goods can be set; status, kind, expiry and the counters are
 * read-only here.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：卡（套餐卡、服务卡）
 */
public class Card extends BaseBean {
    private String cardNumber;      // 卡号
    private String activationCode;  // 激活码
    /**
     * The codes are strings, so check them with equals, e.g. "20".equals(getObtainWay()).
     */
    private String obtainWay;       // 获得方式 10/20/30
    private String cardKind;        // 卡类型
    private String statusText;      // 卡状态
    /**
     * The expiry is a string as received, not a parsed date.
     */
    private String expdate;         // 有效期
    /**
     * Remaining uses are totalUseTimes minus usedTimes; with 10 in total and 3 used, 7 remain.
     */
    private int usedTimes;          // 已使用次数
    private int totalUseTimes;      // 可使用总次数
    /**
     * Held alongside patient; setPatient does not update this id, so the two can differ.
     */
    private int patientId;          // 绑定的就诊人ID
    private Patient patient;        // 绑定的就诊人
    private Goods good;             // 对应的商品（套餐）

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getObtainWay() {
        return obtainWay;
    }

    public void setObtainWay(String obtainWay) {
        this.obtainWay = obtainWay;
    }

    public String getCardKind() {
        return cardKind;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getExpdate() {
        return expdate;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public int getTotalUseTimes() {
        return totalUseTimes;
    }

    public int getPatientId() {
        return patientId;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public Goods getGood() {
        return good;
    }

    public void setGood(Goods good) {
        this.good = good;
    }
}
