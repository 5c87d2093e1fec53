/*
 * Shows an appointment's status history as a list of ItemOrderStatusHistory rows, one for each
 * ApmStatusHistory entry, with no header rows. Each row view is built in code. Binding passes the
 * row its entry, its position and the total item count.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.appointment.bean.ApmStatusHistory;
import com.lorrilio.medical.webshop.view.item.ItemOrderStatusHistory;

/**
 * DES: 订单状态记录adapter
 */
public class ApmStatusHistoryListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemOrderStatusHistory, ApmStatusHistory> {




    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApmStatusHistoryHolder(new ItemOrderStatusHistory(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the end of the data list are left unbound.
        if (position < getDataList().size()) {
            ((ApmStatusHistoryHolder) holder).mItemOrderStatusHistory.updateApm(getDataList().get(position), position, getItemCount());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ApmStatusHistoryHolder extends RecyclerView.ViewHolder {

        ItemOrderStatusHistory mItemOrderStatusHistory;

        public ApmStatusHistoryHolder(ItemOrderStatusHistory itemView) {
            super(itemView);

            mItemOrderStatusHistory = itemView;

        }
    }
}
