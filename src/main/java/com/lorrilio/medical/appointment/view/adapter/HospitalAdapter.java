/*
 * Lists Hospital entries, each in an ItemHospital row built in code from the parent's context,
 * with no header rows. Binding passes the entry at the position straight to the row's update.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Hospital;
import com.lorrilio.medical.appointment.view.item.ItemHospital;

public class HospitalAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemHospital, Hospital> {


    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalHolder(new ItemHospital(parent.getContext()));
    }

    /**
     * There is no bounds check here, so every bound position must be a valid index into the data
     * list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HospitalHolder)holder).mItemView.update(getDataList().get(position));
    }

    static class HospitalHolder extends RecyclerView.ViewHolder {

        ItemHospital mItemView;

        public HospitalHolder(ItemHospital itemView) {
            super(itemView);

            mItemView = itemView;
        }
    }
}
