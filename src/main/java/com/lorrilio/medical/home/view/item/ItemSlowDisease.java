/*
 * Shows a horizontal strip of goods categories on the home page and opens the matching goods list
 * when a category is tapped. init sets up a horizontal layout manager and a HorizontalAdapter,
 * then asks a web-shop presenter for the categories under kind code 200. The presenter answers in
 * success(List), which swaps the new list into the adapter. Each row binds a category's name and
 * picture URL and, on click, passes that category to MallJumpManager with the by-code search type
 * and the appointment entrance type. The context is cast to Activity for both the presenter and
 * the jump, so the view must be created with an Activity context.
 */
package com.lorrilio.medical.home.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 慢性病选择器 也就是服务栏
 */

public class ItemSlowDisease extends BaseItem implements ICommonView<GoodsKind> {
    @BindView(R.id.item_recyclerview)
    RecyclerView item_recyclerview;

    /**
     * Created in init and kept so that success can push new categories into it.
     */
    HorizontalAdapter mHorizontalAdapter;
    private IWebShopPresenter mIWebShopPresenter;

    public ItemSlowDisease(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_slow_disease_option;
    }

    @Override
    protected void init() {
        item_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHorizontalAdapter = new HorizontalAdapter();
        item_recyclerview.setAdapter(mHorizontalAdapter);
        mIWebShopPresenter = new WebShopPresenterImpl((Activity) getContext(), this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        // The result arrives through success(List) below, because the presenter was built with the
        // goods-kind list callback type.
        mIWebShopPresenter.getGoodsKindListByKindCode(200);
    }

    public void update() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void success(GoodsKind object) {

    }

    @Override
    public void success(List<GoodsKind> list) {
        // A null result keeps the current list; an empty one clears the strip.
        if (list != null) {
            mHorizontalAdapter.setAppointmentTypeList(list);
        }

    }

    class SlowDisHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the row's root so that the whole row, not just the text or icon, takes the
         * click.
         */
        public final View mView;
        TextView tx_disease_name;
        SimpleDraweeView dv_disease_icon;

        public SlowDisHolder(View view) {
            super(view);
            mView = view;
            tx_disease_name = view.findViewById(R.id.tx_disease_name);
            dv_disease_icon = view.findViewById(R.id.dv_disease_icon);
        }
    }

    private class HorizontalAdapter extends RecyclerView.Adapter<SlowDisHolder> {
        /**
         * Starts as an empty list rather than null, so getItemCount returns 0 before the first
         * result arrives.
         */
        private List<GoodsKind> appointmentTypeList = new ArrayList<GoodsKind>();

        public void setAppointmentTypeList(List<GoodsKind> list) {
            // Stores the caller's list itself rather than a copy, then redraws every row.
            appointmentTypeList = list;
            notifyDataSetChanged();
        }

        @Override
        public SlowDisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = inflate(parent, R.layout.item_slow_diease_tag);
            return new SlowDisHolder(v);
        }

        @Override
        public void onBindViewHolder(final SlowDisHolder holder, int position) {
            // Guards against a null list or a position past its end; in either case nothing is
            // bound.
            if (appointmentTypeList != null && position < appointmentTypeList.size()) {
                final GoodsKind goodsKind = appointmentTypeList.get(position);
                // An empty name or URL skips the set call, so the view keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(goodsKind.getKindName())) {
                    holder.tx_disease_name.setText(goodsKind.getKindName());
                }
                if (!TextUtils.isEmpty(goodsKind.getPictureURl())) {
                    Uri uri = Uri.parse(goodsKind.getPictureURl());
                    holder.dv_disease_icon.setImageURI(uri);
                }
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads appointmentTypeList when the click happens, using the
                        // position captured when the row was bound.
                        MallJumpManager.jumpToGoodsList(0,(Activity) getContext(), appointmentTypeList.get(position), GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null.
            return appointmentTypeList != null ? appointmentTypeList.size() : 0;
        }


    }

    protected View inflate(ViewGroup parent, int layoutRes) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row, while parent
        // still supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

}
