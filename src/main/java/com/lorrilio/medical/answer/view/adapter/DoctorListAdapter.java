/*
 * Presents the whole doctor list through a single ItemDoctorClassify view at position 0, built in
 * list style with the select mode fixed at construction. Doctors are not bound row by row.
 * Instead, onBindViewHolder hands getDataList() to that one view each time row 0 is bound.
 */
package com.lorrilio.medical.answer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.lorrilio.medical.answer.view.ItemDoctorClassify;

public class DoctorListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemDoctorClassify, Doctor> {
    private boolean mSelectMode = false;
    private Context mContext;

    public DoctorListAdapter(Context context, boolean selectMode) {
        mContext = context;
        mSelectMode = selectMode;
    }

    @Override
    protected int getTopItemCount() {
        // Reports the classify view as one leading row. getItemViewType gives it type 0 and every
        // other position type 1.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (getItemViewType(viewType)) {
            case 0:
                holder = new DoctorClassifyHolder(new ItemDoctorClassify(parent.getContext(), mSelectMode, ItemDoctorClassify.STYLE_LIST));
                break;
            case 1:
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 is filled. Passing the full list on each bind lets a data refresh reach the
        // view once row 0 is bound again.
        if (getItemViewType(position) == 0) {
            ((DoctorClassifyHolder) holder).mItemDoctorClassify.update(getDataList());
        }
    }

    static class DoctorClassifyHolder extends RecyclerView.ViewHolder {

        ItemDoctorClassify mItemDoctorClassify;

        public DoctorClassifyHolder(ItemDoctorClassify itemView) {
            super(itemView);
            mItemDoctorClassify = itemView;
        }
    }
}
