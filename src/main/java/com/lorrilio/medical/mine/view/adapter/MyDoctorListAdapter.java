/*
 * Shows the user's doctors, one ItemMyDoctor view per MyDoctor with no top rows. Each holder wraps
 * its item view, and binding hands the item its data.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.mine.bean.MyDoctor;
import com.lorrilio.medical.mine.view.item.ItemMyDoctor;

public class MyDoctorListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemMyDoctor, MyDoctor> {
    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's view is the item itself, built in code with no layout inflation; viewType
        // is ignored.
        return new MyDoctorHolder(new ItemMyDoctor(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the data list binds nothing and leaves the item as it was.
        if(position < getDataList().size()) {
            ((MyDoctorHolder) holder).itemMyDoctor.update(getDataList().get(position));
        }
    }

    class MyDoctorHolder extends RecyclerView.ViewHolder {

        ItemMyDoctor itemMyDoctor;

        public MyDoctorHolder(ItemMyDoctor itemView) {
            super(itemView);
            itemMyDoctor = itemView;
        }
    }
}
