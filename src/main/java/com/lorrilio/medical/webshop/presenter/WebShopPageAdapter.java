/*
 * Lays out the web shop home list in a RecyclerView as three parts. One top row is inflated from
 * item_webshop_top, then comes one ItemGoodsClassify row per GoodsKind in the data list, then one
 * trailing ItemHotGoosList row. Because getItemViewType returns the position itself,
 * onCreateViewHolder receives the position as its viewType and picks the holder from it.
 * onBindViewHolder repeats the same position tests to cast and bind the holder.
 */
package com.lorrilio.medical.webshop.presenter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.view.item.ItemGoodsClassify;
import com.lorrilio.medical.webshop.view.item.ItemHotGoosList;

public class WebShopPageAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemGoodsClassify, GoodsKind> {

    private static final int TYPE_VIEWPAGER = 0;
    private static final int TYPE_GOOD_CATEGORY_LIST = 1;
    private static final int TYPE_HOT_AREA = 2;
    private static final int TYPE_HOT_GOODS = 3;

    @Override
    protected int getTopItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Log.d("typetest","#####type########" + getItemViewType(viewType));
        // viewType equals the position, so 0 is the top row, getItemCount() - 1 is the trailing
        // row, and every position between gets a classify holder.
        if (viewType == 0) {
            View view = inflate(parent, R.layout.item_webshop_top);
            viewHolder = new ViewPagerHolder(view);
        } else if (viewType != getItemCount() - 1) {
            ItemGoodsClassify itemGoodsClassify = new ItemGoodsClassify(parent.getContext());
            viewHolder = new GoodCategoryListHolder(itemGoodsClassify);
        } else {
            ItemHotGoosList itemHotGoosList = new ItemHotGoosList(parent.getContext());
            viewHolder = new HotAreaHolder(itemHotGoosList);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
        // The casts depend on onCreateViewHolder having chosen the holder by the same position
        // rules; the trailing row has no bind branch here.
        if (position == 0) {
            onBindViewPagerHolder((ViewPagerHolder) holder);
        } else if (position != getItemCount() - 1) {
            onBindGoodsClassifyHolder((GoodCategoryListHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One top row, the data rows and one trailing row: with 3 kinds the count is 5, position 0
        // is the top, positions 1 to 3 are kinds, and position 4 is the hot list.
        return getTopItemCount() + getDataList().size() + 1;
    }

    // every position is its own view type, so holders are chosen by position
    @Override
    public int getItemViewType(int position) {
        // Unique types also mean RecyclerView never gives one row's holder to a different
        // position.
        return position;
    }

    private void onBindViewPagerHolder(ViewPagerHolder holder) {

    }

    private void onBindGoodsClassifyHolder(GoodCategoryListHolder holder, int position) {
        // Maps the position to a data index by subtracting the single top row, so position 1 binds
        // element 0; any position outside the list binds nothing.
        if (position - getTopItemCount() >= 0 && position - getTopItemCount() < mDataList.size()) {
            holder.mItemGoodsClassify.update(mDataList.get(position - getTopItemCount()));
        }
    }


    private void onBindHotAreaHolder(HotAreaHolder holder, int position) {
        if (position - getTopItemCount() >= 0 && position - getTopItemCount() < mDataList.size()) {
        }
    }


    static class ViewPagerHolder extends RecyclerView.ViewHolder {
        public ViewPagerHolder(View itemView) {
            super(itemView);
        }
    }

    static class GoodCategoryListHolder extends RecyclerView.ViewHolder {

        /**
         * Kept with its own type so binding can call update without casting itemView.
         */
        ItemGoodsClassify mItemGoodsClassify;

        public GoodCategoryListHolder(ItemGoodsClassify itemView) {
            super(itemView);
            mItemGoodsClassify = itemView;
        }
    }

    static class HotAreaHolder extends RecyclerView.ViewHolder {

        ItemHotGoosList mItemHotGoosList;

        public HotAreaHolder(ItemHotGoosList itemView) {
            super(itemView);
            mItemHotGoosList = itemView;
        }
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        public GoodsHolder(View itemView) {
            super(itemView);
        }
    }
}
