/*
 * Connects a question-and-answer view to a QaModelImpl and reports results through ICommonView.
 * The constructor's type code picks one of five response callbacks: question list, detail, comment
 * list, points cost or empty result. The model is built around that callback, so each instance
 * delivers only that kind of response. The points and empty variants also pass the Activity to the
 * model. Each request method forwards its arguments unchanged. Success passes the response data to
 * success; logical failures pass the server message, and transport failures pass the error text,
 * to onFailure.
 */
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

public class QaPresenterImpl implements IQaPresenter {

    /**
     * Set only in a constructor. It stays null when the type code is outside 0 to 4, and any
     * request method then fails with a NullPointerException.
     */
    private IQaModel mIQaModel;
    private ICommonView mIQaView;
    private Activity mActivity;

    /**
     * Constructor type codes, from 0 to 4, each bound to one callback field below.
     */
    public static final int TYPE_QLIST = 0;
    public static final int TYPE_QDETAIL = 1;
    public static final int TYPE_COMMENT_LIST = 2;
    public static final int TYPE_POINTS_GET = 3;
    public static final int TYPE_EMPTY = 4;

    public QaPresenterImpl(Activity activity,ICommonView iqaView, int type) {
        mIQaView = iqaView;
        mActivity = activity;
        // The callback fields are declared below but are already initialized here, because field
        // initializers run before the constructor body.
        if (type == TYPE_QLIST) {
            mIQaModel = new QaModelImpl(questionListCallback);
        } else if (TYPE_QDETAIL == type) {
            mIQaModel = new QaModelImpl(detailCallback);
        } else if(TYPE_COMMENT_LIST==type){
            mIQaModel = new QaModelImpl(commentListCallback);
        }else if(TYPE_POINTS_GET==type){
            // Only TYPE_POINTS_GET and TYPE_EMPTY build the model with the Activity as well as the
            // callback.
            mIQaModel = new QaModelImpl(pointsCallback,activity);
        }else if(TYPE_EMPTY==type){
            mIQaModel = new QaModelImpl(emptyCallback,activity);
        }
    }

    /**
     * Behaves like the TYPE_QLIST branch of the other constructor, but mActivity stays null.
     */
    public QaPresenterImpl(ICommonView iqaView) {
        mIQaView = iqaView;
        mIQaModel = new QaModelImpl(questionListCallback);
    }




    /**
     * 请求数据回调
     */
    private GdBaseHttpRequestCallback<QuestionListResponse> questionListCallback = new GdBaseHttpRequestCallback<QuestionListResponse>() {
        // Used for TYPE_QLIST. A null response is ignored, and otherwise its getData() goes to
        // success.
        @Override
        public void onLogicSuccess(QuestionListResponse questionListResponse) {
            super.onLogicSuccess(questionListResponse);
            if (questionListResponse != null) {
                mIQaView.success(questionListResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(QuestionListResponse questionListResponse) {
            super.onLogicFailure(questionListResponse);
            // Logical failure: the request completed but the response marks an error, so the
            // response's own message is shown.
            mIQaView.onFailure(questionListResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            // Transport failure: the base handling runs first, then the view gets the error text.
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    private GdBaseHttpRequestCallback<CommentListResponse> commentListCallback = new GdBaseHttpRequestCallback<CommentListResponse>() {
        // Used for TYPE_COMMENT_LIST, with the same null check and the same failure routing as the
        // question-list callback.
        @Override
        public void onLogicSuccess(CommentListResponse commentListResponse) {
            super.onLogicSuccess(commentListResponse);
            if (commentListResponse != null) {
                mIQaView.success(commentListResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(CommentListResponse commentListResponse) {
            super.onLogicFailure(commentListResponse);
            mIQaView.onFailure(commentListResponse.getMsg());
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
        // Used for TYPE_QDETAIL. It delivers the detail payload to success, or the message on
        // either kind of failure.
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
        // Used for TYPE_POINTS_GET. It delivers the points-cost data from a non-null response.
        @Override
        public void onLogicSuccess(PointsConsumeResponse pointsConsumeResponse) {
            super.onLogicSuccess(pointsConsumeResponse);
            if (pointsConsumeResponse != null) {
                mIQaView.success(pointsConsumeResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(PointsConsumeResponse  pointsConsumeResponse) {
            super.onLogicFailure(pointsConsumeResponse);
            mIQaView.onFailure(pointsConsumeResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    private GdBaseHttpRequestCallback<SuccessEmptyResponse> emptyCallback = new GdBaseHttpRequestCallback<SuccessEmptyResponse>() {

        // Used for TYPE_EMPTY. Even for an empty-success response, getData() is passed to success,
        // so the view's success handler runs on every non-null reply.
        @Override
        public void onLogicSuccess(SuccessEmptyResponse emptyResponse) {
            super.onLogicSuccess(emptyResponse);
            if (emptyResponse != null) {
                mIQaView.success(emptyResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(SuccessEmptyResponse emptyResponse) {
            super.onLogicFailure(emptyResponse);
            mIQaView.onFailure(emptyResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQaView.onFailure(errMessage);
        }

    };

    /**
     * The reply lands on the callback chosen at construction, so the instance's type has to fit
     * the request. A list request suits TYPE_QLIST, for example.
     */
    @Override
    public void requestMyQuestionList(Integer page) {
        mIQaModel.requestMyQuestionList(page);
    }

    @Override
    public void requestQuestionByDate(String keyword, int page, String serviceType, int format) {
        mIQaModel.requestQuestionByDate(keyword, page, serviceType, format);
    }

    @Override
    public void requestQuestionByHotTopic(String keyword, int page, String serviceType, int format) {
        mIQaModel.requestQuestionByHotTopic(keyword, page, serviceType, format);
    }

    @Override
    public void requestQuestionByFormat(int answerWay, String keyword, int page) {
        mIQaModel.requestQuestionByFormat(answerWay, keyword, page);
    }

    @Override
    public void requestQuestionByChronic(String nursingType, String keyword, int page) {
        mIQaModel.requestQuestionByChronic(nursingType, keyword, page);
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
    public void requestQuestionDetail(int questionId, int pageMark) {
        // pageMark is forwarded unchanged; its meaning is left to the model.
        mIQaModel.requestQuestionDetail(questionId, pageMark);
    }

    @Override
    public void addAnswerListenerCount(int answerId) {
        mIQaModel.addAnswerListenerCount(answerId);
    }

    @Override
    public void getPointConsume(int doctorId, String serviceType) {
        // TYPE_POINTS_GET is the constructor type whose callback reads a PointsConsumeResponse.
        mIQaModel.getPointConsume(doctorId,serviceType);
    }

    @Override
    public void request3QuestionByHomePage() {
        mIQaModel.request3QuestionByHomePage();
    }

    @Override
    public void addAnswerToQuestion(int questionId, String answerContent) {
        mIQaModel.addAnswerToQuestion(questionId, answerContent);
    }

    @Override
    public void addVoiceAnswerToQuestion(int questionId, String answerVoiceUrl, int voiceSeconds) {
        mIQaModel.addVoiceAnswerToQuestion(questionId, answerVoiceUrl, voiceSeconds);
    }
}
