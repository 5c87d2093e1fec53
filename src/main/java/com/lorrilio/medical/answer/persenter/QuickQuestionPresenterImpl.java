/*
 * Submits a new question through QuickQuestionModelImpl and turns the reply into progress and
 * message updates on an IQuickQuesView. One callback, created with the instance, handles every
 * outcome. Success hides progress and shows a confirmation text. Transport failure hides progress
 * and shows a failure text. Logical failure only hides progress, and onFinish hides it again.
 */
package com.lorrilio.medical.answer.persenter;

import android.app.Activity;

import com.lorrilio.medical.answer.model.IQuickQuestionModel;
import com.lorrilio.medical.answer.model.QuickQuestionModelImpl;
import com.lorrilio.medical.answer.view.interf.IQuickQuesView;
import com.lorrilio.medical.http.BaseApiResponse;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

public class QuickQuestionPresenterImpl implements IQuickQuestionPresenter {
    private IQuickQuesView mIQuickQuesView;
    private IQuickQuestionModel mIQuickQuestionModel;
    private Activity mActivity;

    public QuickQuestionPresenterImpl(IQuickQuesView quickQuesView, Activity activity) {
        this.mIQuickQuesView = quickQuesView;
        // mCallback is declared below but is already set here, because field initializers run
        // before the constructor body.
        mIQuickQuestionModel = new QuickQuestionModelImpl(mCallback, activity);
    }

    @Override
    public void startAskQuestion(String questionContent, String typeCode, int doctorId,
                                 boolean isPrivate, boolean isOnlyDoctor) {
        mIQuickQuestionModel.startAskQuestion(questionContent, typeCode, doctorId, isPrivate, isOnlyDoctor);
    }

    private GdBaseHttpRequestCallback mCallback = new GdBaseHttpRequestCallback<BaseApiResponse>() {
        @Override
        public void onLogicFailure(BaseApiResponse baseApiResponse) {
            super.onLogicFailure(baseApiResponse);
            // Logical failure shows no message of its own; it only ends the progress display.
            mIQuickQuesView.hideProgress();

        }

        @Override
        public void onLogicSuccess(BaseApiResponse baseApiResponse) {
            super.onLogicSuccess(baseApiResponse);
            mIQuickQuesView.hideProgress();
            // The confirmation text is shown exactly as written.
            mIQuickQuesView.showSuccessMsg("提问成功");
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mIQuickQuesView.hideProgress();
            mIQuickQuesView.showFailMsg("提问失败");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // hideProgress can run both here and in an outcome handler for the same request, so
            // the view must tolerate repeated calls.
            mIQuickQuesView.hideProgress();
        }
    };
}
