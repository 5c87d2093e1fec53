/*
 * Issues the question-and-answer requests against the user app endpoint: listing and searching
 * questions, fetching detail and comments, reading the points cost before asking, counting plays
 * and posting text or voice answers. Every method builds form parameters, tags the server method
 * name and posts to the same URL, and responses go to the callback given at construction. Most
 * calls use the plain parameter factory. The points check and the two answer submissions use the
 * factory that takes the activity and callback; when it returns null, nothing is sent.
 */
package com.lorrilio.medical.answer.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

public class QaModelImpl implements IQaModel {

    private GdBaseHttpRequestCallback mCallback;

    /**
     * Set only by the two-argument constructor; read only by the methods that pass it to the
     * parameter factory.
     */
    private Activity mActivity;

    public QaModelImpl(GdBaseHttpRequestCallback callback, Activity activity) {
        mCallback = callback;
        mActivity = activity;
    }

    /**
     * Leaves mActivity null; getPointConsume and the two answer methods then hand null to the
     * parameter factory.
     */
    public QaModelImpl(GdBaseHttpRequestCallback callback) {
        mCallback = callback;
    }




    @Override
    public void requestMyQuestionList(Integer pageNum) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.user.question.listforme");
        // A null pageNum leaves pageNumber out; a number is sent as given.
        if (pageNum != null) {
            params.addFormDataPart("pageNumber", pageNum);
        }
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestQuestionByDate(String keyword, int page, String serviceType, int format) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.question.orderBy.date");//获取最新问答
        // Unlike the Integer-paged calls, page is a primitive here and is always sent.
        params.addFormDataPart("pageNumber", page);
        params.addFormDataPart("serviceType", serviceType);
        params.addFormDataPart("format", format);
        // TextUtils.isEmpty treats null and "" alike, so either one drops the keyword instead of
        // sending a blank search term.
        if (!TextUtils.isEmpty(keyword)) {
            params.addFormDataPart("keyword", keyword);
        }
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestQuestionByHotTopic(String keyword, int page, String serviceType, int format) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.question.orderby.listentimes");//获取用户最热问答
        if (!TextUtils.isEmpty(keyword)) {
            params.addFormDataPart("keyword", keyword);
        }
        params.addFormDataPart("serviceType", serviceType);
        params.addFormDataPart("format", format);
        params.addFormDataPart("pageNumber", page);//页数
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestQuestionByFormat(int answerWay, String keyword, int page) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.answerway.get");//通过回答方式获取最新问答
        params.addFormDataPart("answerWay", answerWay);
        if (!TextUtils.isEmpty(keyword)) {
            params.addFormDataPart("keyword", keyword);
        }
        params.addFormDataPart("pageNumber", page);//页数
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestQuestionByChronic(String nursingType, String keyword, int page) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.question.nursingtype.select");//通过(慢病)类型获取问答
        // The chronic type code goes out under the field name typeCode, the same name the
        // question-submit call uses.
        params.addFormDataPart("typeCode", nursingType);
        if (!TextUtils.isEmpty(keyword)) {
            params.addFormDataPart("keyword", keyword);
        }
        params.addFormDataPart("pageNumber", page);//页数
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestQuestionByDoctor(int doctorId, Integer page) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method","jcd.medical.question.latest.getByDoctor");//根据医生id获取最新问答(分页)
        params.addFormDataPart("doctorId", doctorId);
        if (page != null) {
            params.addFormDataPart("pageNumber", page);//页数
        }
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestCommentByGoodsId(int goodsId, Integer pageNum) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.goodappraise.searchby.goodid");//根据课程id获取课程评价
        // goodsId is sent under the field name goodId.
        params.addFormDataPart("goodId", goodsId);
        if (pageNum != null) {
            params.addFormDataPart("pageNumber", pageNum);//页数
        }
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void request3QuestionByHomePage() {
        RequestParams params = RequestParamsManager.newInstance();
        // Only the method name is sent; no paging or filter fields are added.
        params.addFormDataPart("method", "jcd.medical.question.list.forhomepage");//问答管理页面 -获取个人最新三条问答
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void requestQuestionDetail(int questionId, int pageMark) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.question.get");//通过问答id获取问答详细
        params.addFormDataPart("questionId", questionId);
        params.addFormDataPart("pageMark", pageMark);
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void getPointConsume(int doctorId, String serviceType) {

        RequestParams params = RequestParamsManager.newInstance(mActivity, true,mCallback);
        // A null from the factory ends the call here without posting anything.
        if (params != null) {
            params.addFormDataPart("method", "jcd.medical.user.point.beforeconsume");
            // A doctorId of 0 or below is left out; e.g. getPointConsume(0, type) sends only the
            // method name.
            if(doctorId>0){
                params.addFormDataPart("doctorId",doctorId);
            }
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void addAnswerListenerCount(int answerId) {
        RequestParams params = RequestParamsManager.newInstance();
        // Its response reaches the same callback as the list requests.
        params.addFormDataPart("method", "jcd.medical.times.add");
        params.addFormDataPart("answerId", answerId);
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void addAnswerToQuestion(int questionId, String answerContent) {

        RequestParams params = RequestParamsManager.newInstance(mActivity, true,mCallback);
        // As in getPointConsume, a null from the factory means the answer is not sent.
        if (params != null) {
            params.addFormDataPart("method", "jcd.medical.answer.add");
            params.addFormDataPart("questionId", questionId);
            params.addFormDataPart("answerContent", answerContent);
            // Logs the whole parameter set, answer text included, under the tag "http" before
            // posting.
            Log.d("http", params.toString());
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void addVoiceAnswerToQuestion(int questionId, String answerVoiceUrl, int voiceSeconds) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true,mCallback);
        if (params != null) {
            params.addFormDataPart("method", "jcd.medical.answer.voice.add");
            params.addFormDataPart("questionId", questionId);
            // The voice travels as the given string in answerVoice, with its length in
            // voiceSeconds; no audio data is attached here.
            params.addFormDataPart("answerVoice", answerVoiceUrl);
            params.addFormDataPart("voiceSeconds", voiceSeconds);
            Log.d("http", params.toString());
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }


}
