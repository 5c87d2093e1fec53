/*
 * Lists AppointmentType entries as ItemAppointmentType views, one for each entry, with no header
 * rows. The constructor keeps the context and mode it is given and passes both to every row view
 * it creates, so all rows share the same mode.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.appointment.view.item.ItemAppointmentType;

/**
 * des: 服务方式adapter
 */
public class AppointmentTypeAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemAppointmentType, AppointmentType> {

    private Context mContext;
    private int mMode;


    public AppointmentTypeAdapter(Context context, int mode) {
        mContext = context;
        mMode = mode;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row is built with the constructor's context, not the parent's.
        return new AppointmentTypeHolder(new ItemAppointmentType(mContext, mMode));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentTypeHolder appointmentTypeHolder = (AppointmentTypeHolder) holder;
        // There is no bounds check here, so every bound position must be a valid index into
        // mDataList.
        appointmentTypeHolder.mItemAppointmentType.update(mDataList.get(position));
    }

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    static class AppointmentTypeHolder extends RecyclerView.ViewHolder {
        ItemAppointmentType mItemAppointmentType;

        public AppointmentTypeHolder(ItemAppointmentType itemView) {
            super(itemView);
            mItemAppointmentType = itemView;
        }

    }
}
