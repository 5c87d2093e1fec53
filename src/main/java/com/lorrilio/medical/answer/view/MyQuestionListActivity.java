/*
 * Lists the signed-in user's own questions on top of BaseListActivity. init sets the title and
 * creates a presenter in TYPE_QLIST mode. The first load and each later page both call
 * requestMyQuestionList, and results reach the list through the adapter returned by getAdapter.
 */
package com.lorrilio.medical.answer.view;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.answer.view.adapter.QuestionListAdapter;
import com.lorrilio.medical.base.BaseListActivity;

public class MyQuestionListActivity extends BaseListActivity {
    private static final String TAG = "MyQuestionListActivity";
    private IQaPresenter qaPresenter;
    private QuestionListAdapter mQuestionListAdapter;

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle(R.string.title_my_question);
        // The activity is passed in both of the first two argument slots, together with the
        // TYPE_QLIST mode.
        qaPresenter = new QaPresenterImpl(this, this, QaPresenterImpl.TYPE_QLIST);
    }

    @Override
    public void success(Object object) {

    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        // The first load passes null as the page, while requestData passes the numeric page.
        qaPresenter.requestMyQuestionList(null);
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // Built lazily and cached, so every call returns the same adapter instance.
        if (mQuestionListAdapter == null) {
            mQuestionListAdapter = new QuestionListAdapter();
        }
        return mQuestionListAdapter;
    }

    @Override
    protected void requestData(int page) {
        qaPresenter.requestMyQuestionList(page);
    }
}
