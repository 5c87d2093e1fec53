/*
 * Lists order status history entries, one ItemOrderStatusHistory view per holder. Binding hands
 * each view its record together with its index and the adapter's total item count, so the view
 * gets its place in the list along with the data.
 */
package com.lorrilio.medical.webshop.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.webshop.bean.OrderStatusHistory;
import com.lorrilio.medical.webshop.view.item.ItemOrderStatusHistory;

public class OrderStatusHistoryListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,ItemOrderStatusHistory,OrderStatusHistory> {

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderStatusHistoryHolder(new ItemOrderStatusHistory(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guarded by the data list's size; a position past it gets no update call.
        if (position < getDataList().size()) {
            // 绑定数据
            ((OrderStatusHistoryHolder) holder).mItemOrderStatusHistory.update(getDataList().get(position),position,getItemCount());
        }

    }

    /**
     * Returning the position as view type ties each holder to one position, so rows are not
     * recycled across entries.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class OrderStatusHistoryHolder extends RecyclerView.ViewHolder{
        ItemOrderStatusHistory mItemOrderStatusHistory;
        public OrderStatusHistoryHolder(ItemOrderStatusHistory itemOrderStatusHistory) {
            super(itemOrderStatusHistory);
            mItemOrderStatusHistory = itemOrderStatusHistory;
        }
    }

}
