/*
 * Renders one question row and opens its detail screen when tapped; update stores the question so
 * the click handler can pass it on.
 */
package com.lorrilio.medical.answer.view.Item;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.utils.AnswerJumpManager;

public class ItemQuestion extends BaseItem {

    @BindView(R.id.tx_question)
    TextView tx_question;
    @BindView(R.id.tx_type)
    TextView tx_type;
    @BindView(R.id.tx_date)
    TextView tx_date;
    @BindView(R.id.tx_answer_count)
    TextView tx_answer_count;
    /**
     * Set only by update; stays null until the first non-null question arrives, and the click
     * handler passes whatever is stored.
     */
    private Question mQuestion;

    public ItemQuestion(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_question;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.item_root)
    public void onItemClick() {
        // The context is cast to Activity, so the row must be built with an Activity context; the
        // 0 and 1 arguments are passed unchanged.
        AnswerJumpManager.jumpToQuestionDetail(0, (Activity) getContext(), mQuestion, 1);
    }

    public void update(Question question) {
        if (question == null) {
            return;
        }
        mQuestion = question;
        tx_question.setText(question.getContent());
        // Without a NursingType object the raw type code is shown instead, e.g. code 5 appears as
        // "5".
        if (question.getNursingType() != null) {
            tx_type.setText(question.getNursingType().getTypeName());
        } else {
            tx_type.setText("" + question.getTypeCode());
        }
        tx_date.setText(question.getHappenTime());
        tx_answer_count.setText(getContext().getString(R.string.str_answer_count, question.getAnswerTimes()));
    }


}
