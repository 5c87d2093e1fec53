/*
 * Binds a list of Department entries into a RecyclerView, one ItemDoctorClassify row per entry,
 * built in department style and carrying the select-mode flag given at construction. Rows are
 * created in code, not inflated from a layout. Binding pushes the department at the same position
 * into the row view, since no header rows come before the data.
 */
package com.lorrilio.medical.answer.persenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.answer.view.ItemDoctorClassify;

public class DoctorAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemDoctorClassify, Department> {

    private boolean mSelectMode = false;
    private Context mContext;

    public DoctorAdapter(Context context, boolean selectMode) {
        mContext = context;
        mSelectMode = selectMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is the same kind: parent and viewType are ignored, and each holder wraps a new
        // ItemDoctorClassify built with the adapter's context and select-mode flag.
        return new DoctorClassifyHolder(new ItemDoctorClassify(mContext, mSelectMode, ItemDoctorClassify.STYLE_DEPARTMENT));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty or the position is past its end, so such a row
        // keeps whatever it last showed.
        if (mDataList.size() > 0 && position < mDataList.size()) {
            ((DoctorClassifyHolder) holder).mItemDoctorClassify.update(mDataList.get(position));
        }
    }

    @Override
    protected int getTopItemCount() {
        // Zero top items matches onBindViewHolder, which reads mDataList at the raw position.
        return 0;
    }

    static class DoctorClassifyHolder extends RecyclerView.ViewHolder {
        ItemDoctorClassify mItemDoctorClassify;

        public DoctorClassifyHolder(ItemDoctorClassify itemView) {
            super(itemView);
            mItemDoctorClassify = itemView;
        }
    }
}
