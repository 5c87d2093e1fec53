/*
 * Lists the Goods of one GoodsKind as ItemCard rows, with an optional single image row at the top
 * that shows the kind's head picture. With that header on, position 0 is the image and position p
 * shows data item p - 1. With it off, positions map straight to data items. getTopItemCount
 * reports 1 or 0 to match.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.appointment.view.item.ItemCard;
import com.lorrilio.medical.appointment.view.item.ItemImage;

/**
 * des: 卡adapter
 */
public class CardListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder, ItemCard, Goods>{


    private GoodsKind mGoodsKind;
    private boolean isShowTopImg = false;

    public CardListAdapter(GoodsKind goodsKind, boolean showTopImg) {
        mGoodsKind = goodsKind;
        isShowTopImg = showTopImg;
    }

    @Override
    protected int getTopItemCount() {
        return isShowTopImg ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, viewType 0 always means position 0, and
        // that is the header only when isShowTopImg is set.
        return (isShowTopImg && viewType == 0) ? new CardTopHolder(new ItemImage(parent.getContext())) : new CardHolder(new ItemCard(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(!isShowTopImg){
            if (position < getDataList().size()) {
                ((CardHolder) holder).mItemCard.update(getDataList().get(position));
            }
        }else{
           // Example with the header on: position 3 binds data item 2, and a position past the
           // list, such as size + 1, is left unbound.
           if(position == 0){
               ((CardTopHolder) holder).mItemImage.update(mGoodsKind.getHeadPicURL());
           }else if( position > 0 && position-1 < getDataList().size()){
               ((CardHolder) holder).mItemCard.update(getDataList().get(position-1));
           }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps header and card holders from being recycled into each
        // other, but it also means no row is ever reused.
        return position;
    }

    static class CardTopHolder extends RecyclerView.ViewHolder {

        ItemImage mItemImage;

        public CardTopHolder(ItemImage itemView) {
            super(itemView);

            mItemImage = itemView;

        }
    }


    static class CardHolder extends RecyclerView.ViewHolder {

        ItemCard mItemCard;

        public CardHolder(ItemCard itemView) {
            super(itemView);

            mItemCard = itemView;

        }
    }


}
