/*
 * Shows one question with its answers in a pull-to-refresh list, and lets a logged-in user add a
 * text or voice answer. The question and a page mark arrive in the launching intent. The question
 * seeds the adapter, and its id plus the page mark go to the presenter, which reports back through
 * the ICommonView callbacks. The single-question success callback fills the adapter and decides
 * whether the answer bar shows. Picking an option in the bottom dialog opens the answer screen
 * with request code 100 (text) or 200 (voice), and an OK result for either reloads the detail.
 */
package com.lorrilio.medical.answer.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.DisplayUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.answer.view.adapter.QuestionDetailAdapter;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.lorrilio.medical.utils.LoginUtils;

import java.util.List;

/**
 * @描述 回答列表
 */
public class QuestionDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ICommonView<Question> {

    private static final String TAG = "QuestionDetailActivity";
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.let_me_answer)
    RelativeLayout let_me_answer;

    /**
     * Question passed in by the caller; it stays null when the extra is absent, and then loadData
     * and onRefresh send no request.
     */
    Question mQuestion;
    /**
     * Taken from the INTENT_FLAG_ID extra, 0 when missing, and sent unchanged with every detail
     * request.
     */
    int pageMark;
    private QuestionDetailAdapter mQuestionDetailAdapter;
    private IQaPresenter iQaPresenter;
    /**
     * Set to true before each detail request and only written to the log afterwards.
     */
    private boolean isRefresh;

    @OnClick(R.id.go_back_img)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        // Both extras are read only when an intent exists; otherwise mQuestion stays null and
        // pageMark stays 0.
        if (intent != null) {
            mQuestion = (Question) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
            pageMark = getIntent().getIntExtra("INTENT_FLAG_ID", 0);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle("问答");
        // This activity is passed as the view, so results arrive in onFailure and the success
        // methods below.
        iQaPresenter = new QaPresenterImpl(this, this, QaPresenterImpl.TYPE_QDETAIL);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Loading more is turned off, so only pull-to-refresh triggers a new request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The adapter starts with the passed-in question, which may be null, and receives the
        // answers once the detail arrives.
        mQuestionDetailAdapter = new QuestionDetailAdapter(mQuestion);
        recyclerView.setAdapter(mQuestionDetailAdapter);
    }

    @Override
    protected void loadData() {
        if (mQuestion != null) {
            isRefresh = true;
            iQaPresenter.requestQuestionDetail(mQuestion.getQuestionId(), pageMark);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Stops the refresh spinner so a failed request doesn't leave it running; a null or empty
        // message shows no toast.
        swipeToLoadLayout.setRefreshing(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Question> list) {
        Log.d(TAG, "##success: " + isRefresh + " ###question list######" + list.size());
    }

    @Override
    public void success(Question question) {
        // Both indicators are cleared first, whatever the result.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (question != null) {
            Log.d(TAG, "##success: " + isRefresh + " ###question c id######" + question.getCustomerId());
            // The returned answers replace the adapter's list, and the returned question replaces
            // the one from the intent.
            mQuestionDetailAdapter.setDataList(question.getAnswerList());
            mQuestionDetailAdapter.setQuestion(question);
            // The answer bar shows only for a logged-in user on a question whose onlyDoctor flag
            // is not "Y"; e.g. logged in with flag "N" shows it, while flag "Y" or being logged
            // out hides it.
            if (LoginUtils.isLogin()) {
                if ("Y".equals(question.getOnlyDoctor())) {
                    let_me_answer.setVisibility(View.GONE);
                } else {
                    let_me_answer.setVisibility(View.VISIBLE);
                }
            } else {
                let_me_answer.setVisibility(View.GONE);
            }
        } else {
            // A null question is treated as no data: a toast is shown and the list is left as it
            // was.
            Toast.makeText(getApplicationContext(), "No more data", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "##success: " + isRefresh + " ###question is null ######");
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Sends the same request as loadData; it is also reached from onActivityResult after an
        // answer is saved.
        if (mQuestion != null) {
            isRefresh = true;
            iQaPresenter.requestQuestionDetail(mQuestion.getQuestionId(), pageMark);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An answer saved by text (100) or voice (200) reloads the detail to show it.
        if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 200)) {
            onRefresh();
        }
    }

    @OnClick(R.id.btn_answer)
    public void selectAnswer() {
        showChooseAnwDialog();
    }

    private void showChooseAnwDialog() {
        // A half-transparent dialog, pinned to the bottom and stretched to the screen width,
        // offers text, voice or cancel.
        final Dialog dialog = new Dialog(this, R.style.half_tran_dialog_style);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_answer_model, null);
        TextView btn_text = (TextView) contentView.findViewById(R.id.btn_text);
        TextView btn_voice = (TextView) contentView.findViewById(R.id.btn_voice);
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        btn_text.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Request code 100 marks a text answer, so onActivityResult knows to reload when
                // it returns OK.
                AnswerJumpManager.jumpToQADetail(0, QuestionDetailActivity.this, 100, mQuestion, QuestionAnswerDetailActivity.ANSWER_MODEL_TEXT);
            }
        });
        btn_voice.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Request code 200 marks a voice answer; both codes lead to the same reload.
                AnswerJumpManager.jumpToQADetail(0, QuestionDetailActivity.this, 200, mQuestion, QuestionAnswerDetailActivity.ANSWER_MODEL_VOICE);
            }
        });
        btn_cancel.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);// 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is set to the screen width after setContentView and written back with
        // setAttributes, so the dialog spans the full screen.
        lp.width = DisplayUtils.getScreenWidth(getApplicationContext());
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

}
