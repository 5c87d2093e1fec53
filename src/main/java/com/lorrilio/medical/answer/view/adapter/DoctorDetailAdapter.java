/*
 * Shows one doctor's details as a header row at position 0, followed by one ItemQa row per
 * Question in mDataList, with question i at position i + 1. getItemViewType splits the positions,
 * onCreateViewHolder builds the matching view and onBindViewHolder fills it. The doctor is fixed
 * at construction, and only the question list changes.
 */
package com.lorrilio.medical.answer.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.Item.ItemDoctorDetail;
import com.lorrilio.medical.widget.ItemQa;

public class DoctorDetailAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemQa, Question> {
    Doctor mDoctor;

    public DoctorDetailAdapter(Doctor doctor) {
        mDoctor = doctor;
    }

    @Override
    protected int getTopItemCount() {
        // One leading row is not backed by mDataList, which is why question rows read index
        // position - 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type passes through getItemViewType, which maps 0 to 0 and any other value to
        // 1, so the switch sees the same type.
        switch (getItemViewType(viewType)) {
            case 0:
                holder = new DoctorDetailHolder(new ItemDoctorDetail(parent.getContext()));
                break;
            case 1:
                holder = new AnswerHolder(new ItemQa(parent.getContext(), ItemQa.TYPE_DOCTOR_DETAIL));
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is redrawn from mDoctor on every bind. Any other position binds the question
        // at position - 1 only when that index exists; for example, position 3 reads index 2.
        // Otherwise the row keeps what it last showed.
        if (getItemViewType(position) == 0) {
            ((DoctorDetailHolder) holder).itemDoctorDetail.update(mDoctor);
        } else {
            // 位置2开始使用新的数据
            if (mDataList.size() > 0 && position > 0 && position - 1 < mDataList.size()) {
                ((AnswerHolder) holder).mItemQa.update(mDataList.get(position - 1));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * 医生详情holder
     */
    class DoctorDetailHolder extends RecyclerView.ViewHolder {

        ItemDoctorDetail itemDoctorDetail;

        public DoctorDetailHolder(ItemDoctorDetail itemView) {
            super(itemView);
            itemDoctorDetail = itemView;
        }
    }

    /**
     * 回答holder
     */
    class AnswerHolder extends RecyclerView.ViewHolder {

        ItemQa mItemQa;

        public AnswerHolder(ItemQa itemView) {
            super(itemView);
            mItemQa = itemView;
        }
    }
}
