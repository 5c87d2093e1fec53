/*
 * Shows the goods lines of an order, one ItemOrderGoods view per OrderDetail with no top rows;
 * binding hands each OrderDetail to its item's update.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.OrderDetail;
import com.lorrilio.medical.mine.view.item.ItemOrderGoods;

public class OrderStatusListSubAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemOrderGoods, OrderDetail> {
    @Override
    protected int getTopItemCount() {
        // There are no top rows, so positions index the data list directly.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is an ItemOrderGoods built in code, and viewType is ignored.
        return new OrderDetailHolder(new ItemOrderGoods(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the data list binds nothing.
        if (position < getDataList().size()) {
            ((OrderDetailHolder) holder).mItemOrderGoods.update(getDataList().get(position));
        }
    }

    /**
     * Keeps the item view typed so that binding can call update on it directly.
     */
    static class OrderDetailHolder extends RecyclerView.ViewHolder {

        ItemOrderGoods mItemOrderGoods;

        public OrderDetailHolder(ItemOrderGoods itemView) {
            super(itemView);
            mItemOrderGoods = itemView;
        }
    }
}
