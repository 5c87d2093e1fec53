/*
 * Lists goods by wrapping a fresh ItemGoods view in each GoodsHolder and passing the Goods at each
 * position to ItemGoods.update.
 */
package com.lorrilio.medical.webshop.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.lorrilio.medical.webshop.view.item.ItemGoods;

public class GoodsListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,ItemGoods,Goods> {

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(new ItemGoods(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only positions inside the data list; others keep their earlier content.
        if (position < getDataList().size()) {
            // 绑定数据
            ((GoodsHolder) holder).mItemGoods.update(getDataList().get(position));
        }

    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position and a row never shows another product's leftover fields.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class GoodsHolder extends RecyclerView.ViewHolder{
        ItemGoods mItemGoods;
        public GoodsHolder(ItemGoods itemGoods) {
            super(itemGoods);
            mItemGoods = itemGoods;
        }
    }

}
