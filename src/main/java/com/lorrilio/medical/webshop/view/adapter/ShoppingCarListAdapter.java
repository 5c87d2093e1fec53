/*
 * Lists shopping cart entries, each shown by an ItemShoppingCar inside a ShoppingCarHolder.
 * onBindViewHolder passes each ShoppingCar record and the adapter's current edit-mode flag to the
 * item's update method.
 */
package com.lorrilio.medical.webshop.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.view.item.ItemShoppingCar;
import com.lorrilio.medical.webshop.view.item.ItemShoppingCarTop;

public class ShoppingCarListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,ItemShoppingCar,ShoppingCar> {
    /**
     * Read only at bind time: setEditMode changes no visible row until the rows are bound again,
     * so callers need to refresh the adapter after switching.
     */
    private boolean isEditMode;

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    protected int getTopItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingCarHolder(new ItemShoppingCar(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions within the data list are bound.
        if (position < getDataList().size()) {
            // 绑定数据
            ((ShoppingCarHolder) holder).mItemShoppingCar.update(getDataList().get(position),isEditMode);
        }

    }

    /**
     * Each position has its own view type, so a holder built for one cart entry is reused only for
     * that same position.
     */
    @Override
    public int getItemViewType(int position) {
       return position;
    }

    static class ShoppingCarTopHolder extends RecyclerView.ViewHolder{
        ItemShoppingCarTop mItemShoppingCarTop;
        public ShoppingCarTopHolder(ItemShoppingCarTop itemShoppingCarTop) {
            super(itemShoppingCarTop);
            mItemShoppingCarTop = itemShoppingCarTop;
        }
    }

    static class ShoppingCarHolder extends RecyclerView.ViewHolder{
        ItemShoppingCar mItemShoppingCar;
        public ShoppingCarHolder(ItemShoppingCar itemShoppingCar) {
            super(itemShoppingCar);
            mItemShoppingCar = itemShoppingCar;
        }
    }

}
