package com.lorrilio.medical.answer.persenter;

import android.app.Activity;

import com.pelvivel.basemodule.base.common.bean.SuccessEmptyResponse;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.answer.bean.CommentListResponse;
import com.lorrilio.medical.answer.bean.PointsConsumeResponse;
import com.lorrilio.medical.answer.bean.QuestionDetailResponse;
import com.lorrilio.medical.answer.bean.QuestionListResponse;
import com.lorrilio.medical.answer.model.IQaModel;
import com.lorrilio.medical.answer.model.QaModelImpl;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

/**
 * Presenter for question and answer requests. Each instance serves one response type, chosen by
 * the type given to the constructor, and every result or error goes to mIQaView.
 */
public class QaPresenterImpl implements IQaPresenter {

    private IQaModel mIQaModel;
    private ICommonView mIQaView;
    private Activity mActivity;

    /**
     * Constructor types. Each one selects the callback the model reports through, so a presenter
     * built with TYPE_QDETAIL can only deliver question details to its view.
     */
    public static final int TYPE_QLIST = 0;
    public static final int TYPE_QDETAIL = 1;
    public static final int TYPE_COMMENT_LIST = 2;
    public static final int TYPE_POINTS_GET = 3;
    public static final int TYPE_EMPTY = 4;

    public QaPresenterImpl(Activity activity,ICommonView iqaView, int type) {
        mIQaView = iqaView;
        mActivity = activity;
        // The callback fields are instance initializers, so they are already set here although
        // declared below. Only TYPE_POINTS_GET and TYPE_EMPTY hand the Activity to the model. A
        // type outside 0 to 4 leaves mIQaModel null.
        if (type == TYPE_QLIST) {
            mIQaModel = new QaModelImpl(callback);
        } else if (TYPE_QDETAIL == type) {
            mIQaModel = new QaModelImpl(detailCallback);
        } else if(TYPE_COMMENT_LIST==type){
            mIQaModel = new QaModelImpl(commentListCallback);
        }else if(TYPE_POINTS_GET==type){
            mIQaModel = new QaModelImpl(pointsCallback,activity);
        }else if(TYPE_EMPTY==type){
            mIQaModel = new QaModelImpl(emptyCallback,activity);
        }
    }

    /**
     * Same as TYPE_QLIST, but mActivity stays null.
     */
    public QaPresenterImpl(ICommonView iqaView) {
        mIQaView = iqaView;
        mIQaModel = new QaModelImpl(callback);
    }




    /**
     * 请求数据回调
     */
    private GdBaseHttpRequestCallback<QuestionListResponse> callback = new GdBaseHttpRequestCallback<QuestionListResponse>() {
        @Override
        public void onLogicSuccess(QuestionListResponse questionListResponse) {
            super.onLogicSuccess(questionListResponse);
            // A null response makes no view call. A non-null one passes its data to success
            // unchanged.
            if (questionListResponse != null) {
                mIQaView.success(questionListResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(QuestionListResponse questionListResponse) {
            super.onLogicFailure(questionListResponse);
            // A failure the server reports forwards its message. A transport failure below
            // forwards errMessage instead.
            mIQaView.onFailure(questionListResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    /**
     * Delivers comment lists, used with requestCommentByGoodsId.
     */
    private GdBaseHttpRequestCallback<CommentListResponse> commentListCallback = new GdBaseHttpRequestCallback<CommentListResponse>() {
        @Override
        public void onLogicSuccess(CommentListResponse questionListResponse) {
            super.onLogicSuccess(questionListResponse);
            if (questionListResponse != null) {
                mIQaView.success(questionListResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(CommentListResponse questionListResponse) {
            super.onLogicFailure(questionListResponse);
            mIQaView.onFailure(questionListResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };
    /**
     * 请求数据回调
     */
    private GdBaseHttpRequestCallback<QuestionDetailResponse> detailCallback = new GdBaseHttpRequestCallback<QuestionDetailResponse>() {
        @Override
        public void onLogicSuccess(QuestionDetailResponse questionResponse) {
            super.onLogicSuccess(questionResponse);
            if (questionResponse != null) {
                mIQaView.success(questionResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(QuestionDetailResponse questionResponse) {
            super.onLogicFailure(questionResponse);
            mIQaView.onFailure(questionResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    /**
     * 请求数据回调
     */
    private GdBaseHttpRequestCallback<PointsConsumeResponse> pointsCallback = new GdBaseHttpRequestCallback<PointsConsumeResponse>() {
        @Override
        public void onLogicSuccess(PointsConsumeResponse questionResponse) {
            super.onLogicSuccess(questionResponse);
            if (questionResponse != null) {
                mIQaView.success(questionResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(PointsConsumeResponse  questionResponse) {
            super.onLogicFailure(questionResponse);
            mIQaView.onFailure(questionResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    /**
     * Used for requests whose success carries no payload, such as follow-up questions. The view
     * still gets success with whatever getData returns.
     */
    private GdBaseHttpRequestCallback<SuccessEmptyResponse> emptyCallback = new GdBaseHttpRequestCallback<SuccessEmptyResponse>() {

        @Override
        public void onLogicSuccess(SuccessEmptyResponse questionResponse) {
            super.onLogicSuccess(questionResponse);
            if (questionResponse != null) {
                mIQaView.success(questionResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(SuccessEmptyResponse questionResponse) {
            super.onLogicFailure(questionResponse);
            mIQaView.onFailure(questionResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    /**
     * The request methods only delegate to the model. Results arrive through the callback chosen
     * at construction.
     */
    @Override
    public void requestMyQuestionList(Integer page) {
        mIQaModel.requestMyQuestionList(page);
    }

    @Override
    public void requestQuestionByDate(String date, int section, String answStatus, int answWay) {
        mIQaModel.requestQuestionByDate(date, section, answStatus, answWay);
    }

    @Override
    public void requestQuestionByHotTopic(String hotContent, int section, String answStatus, int answWay) {
        mIQaModel.requestQuestionByHotTopic(hotContent, section, answStatus, answWay);
    }

    @Override
    public void requestQuestionByFormat(int answWay, String typeName, int page) {
        mIQaModel.requestQuestionByFormat(answWay, typeName, page);
    }

    @Override
    public void requestQuestionByChronic(String type, String typeName, int page) {
        mIQaModel.requestQuestionByChronic(type, typeName, page);
    }

    @Override
    public void requestQuestionByDoctor(int doctorId, Integer page) {
        mIQaModel.requestQuestionByDoctor(doctorId, page);
    }

    @Override
    public void requestCommentByGoodsId(int goodsId, Integer page) {
        mIQaModel.requestCommentByGoodsId(goodsId, page);
    }

    @Override
    public void requestQuestionDetail(int answId, int answWay) {
        mIQaModel.requestQuestionDetail(answId, answWay);
    }

    @Override
    public void addAnswerListenerCount(int listenerId) {
        mIQaModel.addAnswerListenerCount(listenerId);
    }

    /**
     * The parameter names differ from the interface, but the values are forwarded in the same
     * order.
     */
    @Override
    public void getPointConsume(int pointsId, String serverCode) {
        mIQaModel.getPointConsume(pointsId,serverCode);
    }

    @Override
    public void request3QuestionByHomePage() {
        mIQaModel.request3QuestionByHomePage();
    }

    @Override
    public void addAnswerToQuestion(int qas_id, String zhuiwen_text) {
        mIQaModel.addAnswerToQuestion(qas_id, zhuiwen_text);
    }

    @Override
    public void addVoiceAnswerToQuestion(int qas_id, String voiceRealName, int voiceDuration) {
        mIQaModel.addVoiceAnswerToQuestion(qas_id, voiceRealName, voiceDuration);
    }
}
