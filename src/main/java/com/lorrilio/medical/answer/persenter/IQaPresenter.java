/*
 * Declares the question-and-answer requests a view can start: filtered and paged question lists,
 * question detail, listen counts, point costs, home-page questions, and text or voice follow-ups.
 * Every method returns void, so results come back asynchronously rather than as return values.
 */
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
    void requestQuestionByDate(String keyword, int page, String serviceType, int format);

    /**
     * 查询问答列表的热帖跳转
     */
    void requestQuestionByHotTopic(String keyword, int page, String serviceType, int format);

    /**
     * 查询问答列表的类型跳转
     */
    void requestQuestionByFormat(int answerWay, String keyword, int page);


    /**
     * 查询问答列表的慢病类型
     */
    void requestQuestionByChronic(String nursingType, String keyword, int page);

    /**
     * Lists questions tied to one doctor. page is an Integer, so null compiles and is forwarded
     * unchanged by QaPresenterImpl.
     */
    void requestQuestionByDoctor(int doctorId, Integer page);

    /**
     * Lists comments for one goods id, paged the same way as requestQuestionByDoctor.
     */
    void requestCommentByGoodsId(int goodsId, Integer page);
    /**
     * 查询问答详情
     */
    void requestQuestionDetail(int questionId, int pageMark);

    /**
     * Records one more listen of the given answer.
     */
    void addAnswerListenerCount(int answerId);

    /**
     * Queries the points cost for a doctor and service type.
     */
    void getPointConsume(int doctorId, String serviceType);

    void request3QuestionByHomePage();

    /**
     * 追问
     */
    void addAnswerToQuestion(int questionId, String answerContent);

    /**
     * 录音追问
     */
    void addVoiceAnswerToQuestion(int questionId, String answerVoiceUrl, int voiceSeconds);
}
