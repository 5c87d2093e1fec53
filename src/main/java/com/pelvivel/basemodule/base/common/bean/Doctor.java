/*
 * Holds one doctor's profile: photo, name, introduction, sex code, skills, role, department,
 * consumption points, experience and counters. Three getters (realName, skills, duties) replace
 * null with an empty string and write it back to the field. consumePoint reads back as 0 when
 * absent. The other accessors return what was stored, including null.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

//  医师
public class Doctor extends BaseBean {

    private String imageURL;  // 头像
    private String realName;  // 名字
    private int doctorId;     // 医生id
    private String introduce; // 简介
    /**
     * Sex codes follow the inline note (-1, 0, 1) and differ from Patient's codes (0, 1, 2); no
     * check keeps the value in range.
     */
    private int sex;/*-1保密0女1男*/                 // 性别
    private String skills;    // 专长
    private String role;     //  医生分类
    /**
     * sectionId and section are set separately, and nothing keeps the id equal to the Section
     * object's data.
     */
    private int sectionId; //科室Id
    private Section section; //科室名称
    /**
     * Boxed Integer, so a missing value stays null instead of 0; callers only see it through the
     * getter below.
     */
    private Integer consumePoint; //   医生对应的科室消费积分
    private int workingExperience;   // 工作年限
    private String duties;   // 职位
    private String phone;     // 电话
    private int questionTimes; //问诊数
    private int answerTimes;   //回答次数

    public Integer getConsumePoint() {
        // Maps null to 0, so unset points and zero points read the same: a null field returns 0,
        // and a field of 30 returns 30.
        return consumePoint == null ? 0 :consumePoint;
    }

    public void setConsumePoint(Integer consumePoint) {
        this.consumePoint = consumePoint;
    }

    public int getWorkingExperience() {
        return workingExperience;
    }

    public void setWorkingExperience(int workingExperience) {
        this.workingExperience = workingExperience;
    }

    public int getAnswerTimes() {
        return answerTimes;
    }

    public void setAnswerTimes(int answerTimes) {
        this.answerTimes = answerTimes;
    }

    public int getQuestionTimes() {
        return questionTimes;
    }

    public void setQuestionTimes(int questionTimes) {
        this.questionTimes = questionTimes;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        // Writes the empty string back into the field, so after the first read the field itself is
        // no longer null, and a later read of it directly sees "".
        if (realName == null) realName = "";
        return realName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getSkills() {
        // Same null-to-empty write-back as getRealName.
        if (skills == null) skills = "";
        return skills;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        // Unlike name, skills and duties, phone is returned as stored and may be null.
        return phone;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public String getDuties() {
        // Same null-to-empty write-back as getRealName.
        if (duties == null) duties = "";
        return duties;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Section getSection() {
        return section;
    }

    /**
     *  获取医生的分类（专家，普通医生；包含专家的只有专家；其他的都是普通医生）
     */
    public String getRole() {
        return role;
    }
    /**
     *  设置医生的分类
     *  专家 普通医生
     */
    public void setRole(String role) {
        this.role = role;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
