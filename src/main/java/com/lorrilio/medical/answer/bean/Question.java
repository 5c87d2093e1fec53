/*
 * Read-only model of one question, used by both the Q&A list and the question detail. It exposes
 * getters only, so every field keeps its Java default until the object is populated: the ids and
 * answerTimes are 0, and the strings, customer, nursingType and answerList are null.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.lorrilio.medical.appointment.bean.AppointmentType;

import java.util.List;

/**
 * 类描述：问题（问答列表、问题详情）
 * 提问人、问题类型和回答列表都随问题一起返回，回答按服务器顺序排列，首个回答用于列表展示。
 */
public class Question extends BaseBean {
    private int questionId;                 // 问题ID
    private String content;                 // 问题内容
    private String happenTime;              // 提问时间
    private int customerId;                 // 提问人ID
    private Customer customer;              // 提问人信息
    private String typeCode;                // 问题类型编码（慢病类型）
    private AppointmentType nursingType;    // 问题类型，为null时只显示typeCode
    private int answerTimes;                // 回答数
    /**
     * Kept as the text Y or N rather than a boolean, so callers compare strings.
     */
    private String onlyDoctor;              // 仅限医生回答：Y 是 N 否
    /**
     * Index 0 is the answer used for the list; an empty or null list leaves no answer to show.
     */
    private List<Answer> answerList;        // 回答列表

    public int getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public AppointmentType getNursingType() {
        return nursingType;
    }

    public int getAnswerTimes() {
        return answerTimes;
    }

    public String getOnlyDoctor() {
        return onlyDoctor;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }
}
