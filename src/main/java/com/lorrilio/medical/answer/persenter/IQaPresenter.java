package com.lorrilio.medical.answer.persenter;

/**
 * description：QA功能Presenter接口类
 */

public interface IQaPresenter {

    /**
     * 查询问答列表
     */
    void requestMyQuestionList(Integer page);

    /**
     * 查询问答列表的时间跳转
     */
    void requestQuestionByDate(String date, int section, String answ_status, int answWay);

    /**
     * 查询问答列表的热帖跳转
     */
    void requestQuestionByHotTopic(String hotContent, int section, String answStatus, int answWay);

    /**
     * 查询问答列表的类型跳转
     */
    void requestQuestionByFormat(int answWay, String typeName, int page);


    /**
     * 查询问答列表的慢病类型
     */
    void requestQuestionByChronic(String type, String typeName, int page);

    /**
     * page is an Integer, so it may be passed as null.
     */
    void requestQuestionByDoctor(int doctorId, Integer page);

    /**
     * Results arrive as a comment list, not as questions.
     */
    void requestCommentByGoodsId(int goodsId, Integer page);
    /**
     * 查询问答详情
     */
    void requestQuestionDetail(int answId, int answWay);

    void addAnswerListenerCount(int listenerId);

    /**
     * QaPresenterImpl forwards doctorId and serviceType to the model in this order.
     */
    void getPointConsume(int doctorId, String serviceType);

    /**
     * Takes no paging arguments, unlike the other list requests.
     */
    void request3QuestionByHomePage();

    /**
     * 追问
     */
    void addAnswerToQuestion(int qas_id, String zhuiwen_text);

    /**
     * 录音追问
     */
    void addVoiceAnswerToQuestion(int qas_id, String voiceRealName, int voiceDuration);
}
