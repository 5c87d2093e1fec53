/*
 * Data holder for one answer to a question, read and written through its accessors. An answer can
 * carry a text form and a voice form side by side. The answering doctor is held both as a nested
 * object and as a separate id. It also keeps counters such as play count and voice length. Only
 * the best-answer getter adds logic; every other accessor reads or writes its field directly.
 */
package com.lorrilio.medical.answer.bean;

import cn.finalteam.toolsfinal.StringUtils;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.bean.Doctor;

public class Answer extends BaseBean {



    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getAnswerVoice() {
        return answerVoice;
    }

    public void setAnswerVoice(String answerVoice) {
        this.answerVoice = answerVoice;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getVoiceSeconds() {
        return voiceSeconds;
    }

    public void setVoiceSeconds(int voiceSeconds) {
        this.voiceSeconds = voiceSeconds;
    }

    private int answerId;//回答ID

    private String createTime;//发布时间

    private String answerTime;//回答时间

    private int questionId;//提问ID

    private String answerVoice;//语音回答
    private String answerContent;//文字回答

    private int playTimes;//播放次数
    private int voiceSeconds;//语音时长
    private Doctor doctor;//医生信息

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Held apart from the nested doctor object, so it can be set when that object is absent;
     * nothing in this class keeps the two in step.
     */
    private long doctorId;

    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    /**
     * 描述：回答状态
     */

    private int answerStatus;

    /**
     * Never returns null or an empty string, so callers can compare against "Y" without a null
     * check: null or "" comes back as "N", and "Y" comes back as "Y".
     */
    public String getBestAnswer() {
        if(StringUtils.isEmpty(bestAnswer)){
            return "N";
        }else{
            return bestAnswer;
        }
    }

    /**
     * Stores the value as given, including null; the defaulting to "N" happens only on read.
     */
    public void setBestAnswer(String bestAnswer) {
        this.bestAnswer = bestAnswer;
    }

    /**
     * 描述：最佳答案标识：Y 最佳答题 N 普通回答
     */
    private String bestAnswer;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    private int userType;
}
