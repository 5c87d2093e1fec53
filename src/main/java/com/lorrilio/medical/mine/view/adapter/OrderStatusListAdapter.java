/*
 * Shows orders, one ItemOrderStatus view per Order with no top rows, and binds each row by passing
 * its order to the item's update.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.lorrilio.medical.mine.view.item.ItemOrderStatus;

public class OrderStatusListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,ItemOrderStatus,Order> {
    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every row is a new ItemOrderStatus.
        return new OrderHolder(new ItemOrderStatus(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the data list binds nothing.
        if (position < getDataList().size()) {
            ((OrderHolder) holder).mItemOrderStatus.update(getDataList().get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position and rows never share holders.
        return position;
    }

    static class OrderHolder extends RecyclerView.ViewHolder {

        ItemOrderStatus mItemOrderStatus;

        public OrderHolder(ItemOrderStatus itemView) {
            super(itemView);
            mItemOrderStatus = itemView;
        }
    }
}
