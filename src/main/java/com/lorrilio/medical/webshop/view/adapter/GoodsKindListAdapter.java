/*
 * Lists goods kinds by creating one ItemGoodsKind view per holder and handing the GoodsKind at
 * each position to that view's update method, which does all the filling.
 */
package com.lorrilio.medical.webshop.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.webshop.view.item.ItemGoodsKind;

public class GoodsKindListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,ItemGoodsKind,GoodsKind> {

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsKindHolder(new ItemGoodsKind(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond the data list's size bind nothing, so the view keeps whatever it
        // showed before.
        if (position < getDataList().size()) {
            // 绑定数据
            ((GoodsKindHolder) holder).mItemGoodsKind.update(getDataList().get(position));
        }

    }

    static class GoodsKindHolder extends RecyclerView.ViewHolder{
        /**
         * Kept typed so binding can call update without casting itemView.
         */
        ItemGoodsKind mItemGoodsKind;
        public GoodsKindHolder(ItemGoodsKind itemGoodsKind) {
            super(itemGoodsKind);
            mItemGoodsKind = itemGoodsKind;
        }
    }

}
