/*
 * Shows each Question in mDataList as one ItemQuestion row with no header, so a row's position is
 * its list index.
 */
package com.lorrilio.medical.answer.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.Item.ItemQuestion;

/**
 * 问题列表 adapter
 */
public class QuestionListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemQuestion, Question> {

    @Override
    protected int getTopItemCount() {
        // No leading rows, so positions map straight onto mDataList.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(new ItemQuestion(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list, or a position past the end of mDataList, leaves the row as last bound
        // instead of reading out of range.
        if (mDataList.size() > 0 && position < mDataList.size()) {
            ((QuestionHolder) holder).mItemQ.update(mDataList.get(position));
        }
    }

    class QuestionHolder extends RecyclerView.ViewHolder {

        ItemQuestion mItemQ;

        public QuestionHolder(ItemQuestion itemView) {
            super(itemView);
            mItemQ = itemView;
        }
    }
}
