/*
 * Shows one question as a header row at position 0, followed by one ItemQa row per Answer in
 * mDataList, with answer i at position i + 1. The header reads the adapter's mQuestion, which
 * comes from the constructor or setQuestion. The answer rows come from the base adapter's list.
 * getItemViewType splits the positions, and onCreateViewHolder builds a matching holder.
 */
package com.lorrilio.medical.answer.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Answer;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.widget.ItemAnswer;
import com.lorrilio.medical.widget.ItemQa;

/**
 * 问题回答列表 adapter
 */
public class QuestionDetailAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemAnswer, Answer> {

    private Question mQuestion;

    public QuestionDetailAdapter(Question question) {
        this.mQuestion = question;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The incoming view type passes through getItemViewType, which maps 0 to 0 and anything
        // else to 1, so each type keeps its holder.
        switch (getItemViewType(viewType)) {
            case 0:
                holder = new QuestionTopHolder(inflate(parent, R.layout.item_question_top));
                break;
            case 1:
                holder = new AnswerHolder(new ItemQa(parent.getContext(), ItemQa.TYPE_QUESTION_DETAIL));
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With no question set, the header views are left as they are. Nickname and avatar are
        // written only when the question has a customer, and the avatar only for a non-empty
        // picture URL, so otherwise those views keep whatever they showed before.
        if (getItemViewType(position) == 0) {
            QuestionTopHolder qHolder = (QuestionTopHolder) holder;
            if (mQuestion != null) {
                if (mQuestion.getCustomer() != null) {
                    qHolder.tx_phone_number.setText(mQuestion.getCustomer().getNickName());
                    if(!TextUtils.isEmpty( mQuestion.getCustomer().getPictureURL())){
                        qHolder.dv_doctor_avatar.setImageURI(Uri.parse(mQuestion.getCustomer().getPictureURL()));
                    }
                }
                qHolder.tx_question.setText(mQuestion.getContent());
                qHolder.tx_question_date.setText(mQuestion.getHappenTime());
            }
        } else {
            // 位置2开始使用新的数据
            if (mDataList.size() > 0 && position > 0 && position - 1 < mDataList.size()) {
                ((AnswerHolder) holder).mItemAnswer.update(mDataList.get(position - 1));
            }
        }
    }

    /**
     * Only replaces the reference. The header shows the new question after row 0 is bound again,
     * for example after a notify call.
     */
    public void setQuestion(Question question) {
        mQuestion = question;
    }


    /**
     * 问题holder
     */
    class QuestionTopHolder extends RecyclerView.ViewHolder {

        TextView tx_phone_number;
        SimpleDraweeView dv_doctor_avatar;
        TextView tx_question;
        TextView tx_question_date;

        public QuestionTopHolder(View itemView) {
            super(itemView);
            tx_phone_number = (TextView) itemView.findViewById(R.id.tx_phone_number);
            dv_doctor_avatar = (SimpleDraweeView) itemView.findViewById(R.id.dv_doctor_avatar);
            tx_question = (TextView) itemView.findViewById(R.id.tx_question);
            tx_question_date = (TextView) itemView.findViewById(R.id.tx_question_date);
            // As an inner class, the holder reads the adapter's current mQuestion and fills
            // content and time at creation. onBindViewHolder writes them again on each bind.
            if (mQuestion != null) {
                tx_question.setText(mQuestion.getContent());
                tx_question_date.setText(mQuestion.getHappenTime());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    @Override
    protected int getTopItemCount() {
        // The question header is the one row ahead of the answers, matching the position - 1 index
        // used for answers. Position 4 shows the answer at index 3.
        return 1;
    }


    /**
     * 回答holder
     */
    static class AnswerHolder extends RecyclerView.ViewHolder {

        ItemQa mItemAnswer;

        public AnswerHolder(ItemQa itemView) {
            super(itemView);
            mItemAnswer = itemView;
        }
    }
}
