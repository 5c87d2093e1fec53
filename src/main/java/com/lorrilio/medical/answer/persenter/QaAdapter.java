/*
 * Feeds a RecyclerView with two fixed header rows followed by the data. Row 0 is an ask-a-question
 * entrance inflated from a layout, and row 1 is a question filter bar. After them comes one ItemQa
 * row per Question in mDataList. getItemViewType maps position 0, position 1 and every later
 * position to types 0, 1 and 2. onBindViewHolder shifts positions by two to reach the data. The
 * filter row gets the presenter passed to the first constructor.
 */
package com.lorrilio.medical.answer.persenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.Item.ItemQuestionFilter;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.lorrilio.medical.widget.ItemQa;

import java.util.List;

public class QaAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemQa, Question> {

    private IQaPresenter mQaPresenter;

    public QaAdapter(IQaPresenter iQaPresenter) {
        mQaPresenter = iQaPresenter;
    }

    /**
     * This constructor leaves mQaPresenter null, so the filter row is built with a null presenter.
     */
    public QaAdapter(List<Question> backQuestionList) {
        this.mDataList = backQuestionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is passed through getItemViewType, which treats it as a position. This maps
        // 0→0, 1→1 and 2→2, so each of the three types this adapter produces comes back unchanged.
        switch (getItemViewType(viewType)) {
            case 0:
                holder = new QaTopEntranceHolder(inflate(parent, R.layout.qa_top_entrance));
                break;
            case 1:
                holder = new FilterHolder(new ItemQuestionFilter(parent.getContext(), mQaPresenter));
                break;
            case 2:
                holder = new AnswerHolder(new ItemQa(parent.getContext(), ItemQa.TYPE_QUESTION_HOME_PAGE));
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header rows carry no list data; their content is set when they are created.
        if (viewType == 0 || 1 == viewType) {
            return;
        }
        // Data rows start at position 2, so position 5 shows mDataList.get(3). The checks skip
        // positions past the end of the list.
        if (mDataList.size() > 0 && position > 1 && position - 2 < mDataList.size()) {
            ((AnswerHolder) holder).mItemQa.update(mDataList.get(position - 2));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Any position from 2 up is an answer row. For example, position 7 gives type 2.
        return (1 == position) ? 1 : 2;
    }


    @Override
    protected int getTopItemCount() {
        // Two top items, matching the offset of 2 used in onBindViewHolder.
        return 2;
    }

    class QaTopEntranceHolder extends RecyclerView.ViewHolder {
        View btn_start_ask;

        public QaTopEntranceHolder(View itemView) {
            super(itemView);
            btn_start_ask = itemView.findViewById(R.id.btn_start_ask);
            btn_start_ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's context is cast to Activity, so the adapter must be used inside an
                    // Activity.
                    AnswerJumpManager.jumpToQuickQuestion(0, (Activity) itemView.getContext(), null);
                }
            });
            // Tapping the entrance row anywhere other than the button hides the soft keyboard for
            // the window.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager im = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
            });
        }


    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        ItemQuestionFilter mItemQuestionFilter;

        public FilterHolder(ItemQuestionFilter itemView) {
            super(itemView);
            mItemQuestionFilter = itemView;
        }
    }

    static class AnswerHolder extends RecyclerView.ViewHolder {
        ItemQa mItemQa;

        public AnswerHolder(ItemQa itemView) {
            super(itemView);
            mItemQa = itemView;
        }
    }

}
