package com.lorrilio.medical.answer.model;

/**
 * Question and answer requests. Implementations return nothing and deliver every result through
 * their callback. Parameters typed Integer may be null, which omits paging. Parameters typed int
 * are always sent, except where a comment says a value is left out. The points check and the
 * answer-submitting calls need an activity to build their request.
 */
public interface IQaModel {


    /**
     * 获取个人问答
     * @param pageNum
     */
    void requestMyQuestionList(Integer pageNum);

    /**
     *  获取最新问答
     * @param serviceType 1:参与问答( 全部 )、2:参与问答( 部分 )、3:专属医生、4:闪电问答
     * @param format 1:语音、2:文本、3:语音+文本
     */
    void requestQuestionByDate(String keyword, int page, String serviceType, int format);

    /**
     *  获取用户最热问答
     * @param serviceType 1:参与问答( 全部 )、2:参与问答( 部分 )、3:专属医生、4:闪电问答
     * @param format 1:语音、2:文本、3:语音+文本
     */
    void requestQuestionByHotTopic(String keyword,int page,  String serviceType, int format);

    /**
     *  通过回答方式获取最新问答
     * @param answerWay 1:语音、2:文字、3:语音+文字
     */
    void requestQuestionByFormat(int answerWay, String keyword, int page);

    /**
     * 通过(慢病)类型获取问答
     * @param nursingType F000701:高血压、F000702:糖尿病、F000703:冠心病、F000704:哮喘病、F000705:胃病、F000706:其他
     */
    void requestQuestionByChronic(String nursingType, String keyword, int page);

    /**
     * 根据医生id获取最新问答(分页)
     * @param doctorId
     */
    void requestQuestionByDoctor(int doctorId, Integer page);

    /**
     * 根据课程id获取课程评价
     * @param pageNum 页数
     * @param goodsId
     */
    void requestCommentByGoodsId(int goodsId, Integer pageNum);

    /**
     * 问答管理页面 -获取个人最新三条问答
     */
    void request3QuestionByHomePage();



    /** 通过问答id获取问答详细
     * @param questionId
     * @param pageMark 0启动 1分页
     */
    void requestQuestionDetail(int questionId, int pageMark);

    /**
     * 获取提问前应消耗的积分
     * @param doctorId 医生id，大于0时才传
     * @param serviceType
     */
    void getPointConsume(int doctorId,String serviceType);
    /**
     * 添加听几本数目
     * @param answerId 回答id
     */
    void addAnswerListenerCount(int answerId);

    /**
     * 添加文字回答
     * @param questionId
     * @param answerContent
     */
    void addAnswerToQuestion(int questionId,String answerContent);

    /**
     * 添加语音回答
     * @param questionId
     * @param answerVoiceUrl
     * @param voiceSeconds
     */
    void addVoiceAnswerToQuestion(int questionId,String answerVoiceUrl,int voiceSeconds);

}
