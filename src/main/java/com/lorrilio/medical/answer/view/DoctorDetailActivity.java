/*
 * Shows one doctor's details and a paged list of questions tied to that doctor, with
 * pull-to-refresh and load-more driving requests through the QA presenter. The Doctor and an
 * action string are read from intent extras in preCreate, before init builds the adapter around
 * that Doctor and loadData asks for page 0. Results come back through the ICommonView callbacks,
 * where the isRefresh flag set by the last gesture decides whether the list is replaced or
 * appended and page moves past the page just shown. The bottom button either returns the Doctor to
 * the caller as a result or opens a quick question for it, depending on the action.
 */
package com.lorrilio.medical.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.answer.view.adapter.DoctorDetailAdapter;
import com.lorrilio.medical.utils.AnswerJumpManager;

import java.util.List;

public class DoctorDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ICommonView<Question> {
    private static final String TAG = "DoctorDetailActivity";
    /**
     * Null when no intent or extra supplied it; every request and the button click then do
     * nothing.
     */
    private Doctor mDoctor;
    private DoctorDetailAdapter mDoctorDetailAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.btn_start_ask)
    TextView btn_start_ask;
    private IQaPresenter iQaPresenter;
    /**
     * When equal to "SELECT" the screen acts as a picker: the button label changes and a click
     * hands the doctor back instead of starting a question.
     */
    private String action;

    @Override
    protected int setRootView() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            mDoctor = (Doctor) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
            action = getIntent().getStringExtra("INTENT_FLAG_ACTION");
        }
    }

    @Override
    protected void init() {
        iQaPresenter = new QaPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from the doctor read in preCreate, so preCreate has to run before
        // init.
        mDoctorDetailAdapter = new DoctorDetailAdapter(mDoctor);
        recyclerView.setAdapter(mDoctorDetailAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        if ("SELECT".equals(action)) {
            btn_start_ask.setText("添加");
        }
    }

    @Override
    protected void loadData() {

        // This first request leaves isRefresh at its default false, so its reply takes the append
        // path in success: a non-empty page 0 is added, page goes from 0 to 1, and the next load
        // more asks for page 1.
        if (mDoctor != null) {
            iQaPresenter.requestQuestionByDoctor(mDoctor.getDoctorId(), 0);
        }
    }

    /**
     * Shared with success: isRefresh chooses replace or append, and page is the next page number
     * to request, raised only after a page arrives.
     */
    private boolean isRefresh;
    private int page;

    @Override
    public void onLoadMore() {
        isRefresh = false;
        Log.d(TAG, "##onLoadMore: " + page);
        if (mDoctor != null) {
            // page is not changed here; success raises it only when the returned page holds items,
            // so an empty reply leaves it alone and the same page is asked for again next time.
            iQaPresenter.requestQuestionByDoctor(mDoctor.getDoctorId(), page);
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the reply replaces the list and page ends at 1, for example
        // after a refresh that returns 10 questions.
        page = 0;
        isRefresh = true;
        if (mDoctor != null) {
            Log.d(TAG, "##onRefresh:doctor ID " + mDoctor.getDoctorId());
            iQaPresenter.requestQuestionByDoctor(mDoctor.getDoctorId(), page);
        }
    }

    @OnClick(R.id.btn_start_ask)
    public void startAsk() {
        if (mDoctor != null) {
            if ("SELECT".equals(action)) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_FLAG_OBJ", mDoctor);
                // The doctor goes back under the same extra key it arrived with.
                setResult(Activity.RESULT_OK, intent);
            } else
                AnswerJumpManager.jumpToQuickQuestion(0, this, mDoctor);
            // The screen closes in both modes, but only when a doctor is present.
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are stopped whichever gesture started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success(List<Question> questionList) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (questionList != null) {
            Log.d(TAG, "##success: " + isRefresh + " ###questionList.size()######" + questionList.size());
            // On refresh page advances even for an empty list, while the append path below skips
            // empty pages.
            if (isRefresh) {
                mDoctorDetailAdapter.setDataList(questionList);
                page++;
            } else {
                if (questionList.size() > 0) {
                    mDoctorDetailAdapter.addDataList(questionList);
                    page++;
                }
            }

        } else {
            Log.d(TAG, "##success: " + isRefresh + " ###questionList is null ######");
        }
    }

    /**
     * Single-question results are ignored on this screen.
     */
    @Override
    public void success(Question question) {

    }
}
