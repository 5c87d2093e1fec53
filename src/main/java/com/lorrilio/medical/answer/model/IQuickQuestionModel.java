package com.lorrilio.medical.answer.model;

/**
 * Submits a new question. The result arrives through the callback, not a return value.
 */
public interface IQuickQuestionModel {
    /**
     * 提交问题
     * @param content 问题具体内容
     * @param nursingType F000701:高血压、F000702:糖尿病、F000703:冠心病、F000704:哮喘病、F000705:胃病、F000706:其他
     * @param doctorId	医生id，大于0时才传 (提问客服传0)
     * @param isPrivateQuestion	是否私有问题（其他人不可以见）
     * @param isOnlyDoctor 是否仅限向该医生提问
     */
    void startAskQuestion(String content,String nursingType,int doctorId,boolean isPrivateQuestion,boolean isOnlyDoctor);
}
