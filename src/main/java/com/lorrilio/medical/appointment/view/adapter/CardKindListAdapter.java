/*
 * Lists GoodsKind entries, each shown in an ItemCardKind row built in code, with no header rows.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.appointment.view.item.ItemCardKind;

/**
 * des:卡列表 adapter
 */
public class CardKindListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemCardKind, GoodsKind> {

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardKindHolder(new ItemCardKind(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the end of the data list leave the row unbound instead of throwing.
        if (position < getDataList().size()) {
            ((CardKindHolder) holder).mItemGoodsKind.update(getDataList().get(position));
        }
    }

    static class CardKindHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the typed row view so that binding can call update without casting itemView.
         */
        ItemCardKind mItemGoodsKind;

        public CardKindHolder(ItemCardKind itemView) {
            super(itemView);

            mItemGoodsKind = itemView;

        }
    }
}
