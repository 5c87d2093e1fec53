/*
 * Holds one patient record belonging to a member: name, ID-card number, sex code, phone and
 * relation to the member, both as relationId and as a Relation object. All accessors store and
 * return values unchecked.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

// 就诊人
public class Patient extends BaseBean{

    private int patientId;      /*就诊人ID*/
    /**
     * An int here, while Appraise keeps customerId as a String.
     */
    private int customerId;     /*会员ID*/
    private String patientName; /*姓名*/
    private String patientIdCard; /* 身份证号码 */
    /**
     * A boxed Integer, so null means not given; its codes (0, 1, 2) differ from Doctor's sex codes
     * (-1, 0, 1).
     */
    private Integer patientSex;    /*性别 0女1男2保密*/
    /**
     * Set separately from relation, and nothing keeps the two consistent.
     */
    private int relationId;     /*关系配置表id*/
    private String patientPhone;/* 就诊人手机号 */
    private Relation relation;

    public Relation getRelation() {
        return relation;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    /**
     * Returns the boxed value, so assigning it to an int when it is null throws a
     * NullPointerException.
     */
    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }
}
