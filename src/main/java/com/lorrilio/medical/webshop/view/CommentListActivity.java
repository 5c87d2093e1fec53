/*
 * Lists the comments for one goods item, paged through the shared list base class. preCreate reads
 * the goods id from the Intent, and init builds a comment-list QaPresenterImpl. The first load and
 * later page loads both ask the presenter for that id's comments; the first load passes no page
 * number.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Appraise;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.base.BaseListActivity;
import com.lorrilio.medical.webshop.view.adapter.CommentRecyclerViewAdapter;

public class CommentListActivity extends BaseListActivity<Appraise> {

    CommentRecyclerViewAdapter commentRecyclerViewAdapter;
    private static final String TAG = "CommentListActivity";

    private IQaPresenter mQaPresenter;
    /**
     * Defaults to 0 when the Intent has no INTENT_FLAG_ID.
     */
    int goodId;

    @Override
    protected void init() {
        super.init();
        title_bar.setTitle(R.string.title_goods_comments);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                20, getResources().getColor(R.color.page_bg)));
        // The presenter is created here, so loadData and requestData rely on init having run
        // first.
        mQaPresenter = new QaPresenterImpl(this, this, QaPresenterImpl.TYPE_COMMENT_LIST);
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            goodId = intent.getIntExtra("INTENT_FLAG_ID", 0);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected void loadData() {
        mQaPresenter.requestCommentByGoodsId(goodId, null);
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        // The adapter is built once and reused, so every call returns the same instance.
        if (commentRecyclerViewAdapter == null) {
            commentRecyclerViewAdapter = new CommentRecyclerViewAdapter();
        }
        return commentRecyclerViewAdapter;
    }

    @Override
    protected void requestData(int pageNo) {
        mQaPresenter.requestCommentByGoodsId(goodId, pageNo);
    }
}
