package com.lorrilio.medical.webshop.view.item;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * List row that loads popular goods through the presenter and shows them in a vertical
 * RecyclerView.
 */
public class ItemHotGoosList extends BaseItem implements ICommonView<Goods> {
    HotGoodsAdapter mHotGoodsAdapter;

    @BindView(R.id.item_recyclerview)
    RecyclerView item_recyclerview;

    private IWebShopPresenter mIWebShopPresenter;

    public ItemHotGoosList(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_type_shop_hot_area;
    }

    @Override
    protected void init() {
        item_recyclerview.setLayoutManager(new LinearLayoutManager (getContext()));
        item_recyclerview.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.light_gray_divider_line)));

        mHotGoodsAdapter = new HotGoodsAdapter();

        // The context must be an Activity. Any other context throws ClassCastException here and in
        // toHotGoodsList.
        mIWebShopPresenter = new WebShopPresenterImpl((Activity)getContext(), this ,WebShopPresenterImpl.CALLBACK_TYPE_GOODS_LIST);
        mIWebShopPresenter.getPopularGoodsList(-1);
    }

    @OnClick(R.id.btn_hot_goods_list)
    public void toHotGoodsList(){
        MallJumpManager.jumpToGoodsList(0, (Activity)getContext(), null, GoodsListActivity2.SEARCH_TYPE_HOT_GOODS_LIST, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
    }


    /**
     * Valid only after init, which creates the adapter.
     */
    public void update(){
        mHotGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(List<Goods> list) {
        // The adapter is attached only when a list arrives, so the RecyclerView stays empty until
        // the first successful load.
        item_recyclerview.setAdapter(mHotGoodsAdapter);
        mHotGoodsAdapter.setGoodsList(list);
    }

    @Override
    public void success(Goods object) {

    }

    /**
     * Failures are ignored, and the list keeps whatever it last showed.
     */
    @Override
    public void onFailure(String msg) {

    }

    /**************************************************************
                                    adapter
     *************************************************************/

    static class HotGoodsHolder extends RecyclerView.ViewHolder {
        ItemGoods mItemGoods;

        public HotGoodsHolder(ItemGoods itemView) {
            super(itemView);
            mItemGoods = itemView;
        }
    }

    private class HotGoodsAdapter extends RecyclerView.Adapter<HotGoodsHolder> {
        private List<Goods> goodsList = new ArrayList<>();

        public void setGoodsList(List<Goods> list){
            // Keeps the caller's list itself, not a copy, so later changes to it appear after the
            // next notify. A null list fails in getItemCount.
            goodsList = list;

            notifyDataSetChanged();
        }

        @Override
        public HotGoodsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new HotGoodsHolder(new ItemGoods(viewGroup.getContext()));
        }

        @Override
        public void onBindViewHolder(HotGoodsHolder viewHolder, int position) {
            // Positions past the end of the list are skipped, and that holder keeps its previous
            // content.
            if(position < goodsList.size()){
                viewHolder.mItemGoods.update(goodsList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    protected View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
