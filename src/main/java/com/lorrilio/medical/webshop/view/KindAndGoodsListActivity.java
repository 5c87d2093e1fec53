/*
 * Shows the sub-kinds of one goods kind as a horizontal tab strip above a paged goods list.
 * loadData only asks the kind-list presenter for the sub-kinds. Its callback,
 * goodsKindICommonView, fills the strip, selects the first sub-kind and requests that sub-kind's
 * goods through the second presenter, whose results come back to this activity. Tapping a tab
 * moves the highlight, resets paging and reloads, and requestData pages the current sub-kind.
 * jumpType from the Intent chooses which goods query is used, while the inherited mEntranceType
 * chooses the list adapter.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.RecycleViewDivider;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.adapter.CardListAdapter;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 ：购买页面的二级商品分类列表及其商品列表页面
 */
public class KindAndGoodsListActivity extends GoodsBaseListActivity<Goods> {


    @BindView(R.id.recycler_view_top)
    RecyclerView recycler_view_top;

    private GoodsKind mGoodsKind;
    /**
     * Sub-kind whose goods are listed; it is null until the sub-kind list arrives, and while it is
     * null requestData asks for nothing.
     */
    private GoodsKind mCurSubGoodsKind;


    private CardListAdapter mCardListAdapter;
    private GoodsListAdapter mGoodsListAdapter;
    private HorizontalAdapter mHorizontalAdapter;


    /**
     * Two presenters because results go to two views: sub-kind lists go to goodsKindICommonView
     * and goods lists go to this activity.
     */
    private IWebShopPresenter mIWebShopPresenterKindList;
    private IWebShopPresenter mIWebShopPresenter;

    private int jumpType;


    @Override
    protected void preCreate() {
        super.preCreate();
        Intent data = getIntent();
        if (data != null) {
            mGoodsKind = (GoodsKind) data.getSerializableExtra("INTENT_FLAG_OBJ");
            // Defaults to the webshop entrance; a value that is neither webshop nor appointment
            // makes every goods request a no-op.
            jumpType = data.getIntExtra("INTENT_GOODS_ENTRANCE_TYPE", BaseConstants.ENTRANCE_TYPE_WEBSHOP);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_kind_and_goods_list;
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        if (mEntranceType == BaseConstants.ENTRANCE_TYPE_WEBSHOP) {
            if (mGoodsListAdapter == null) {
                mGoodsListAdapter = new GoodsListAdapter();
            }
            return mGoodsListAdapter;
        } else {
            if (mCardListAdapter == null) {
                // Built once with the parent kind from the Intent, which may be null.
                mCardListAdapter = new CardListAdapter(mGoodsKind, false);
            }
            return mCardListAdapter;
        }
    }

    @Override
    protected void loadData() {
        // Without a kind from the Intent nothing loads and the strip stays empty.
        if (mGoodsKind != null) {
            mIWebShopPresenterKindList.getGoodsKindListByKindCode(mGoodsKind.getKindCode());
        }
    }

    @Override
    protected void requestData(int pageNumber) {
        if (mCurSubGoodsKind != null) {
            if (jumpType == BaseConstants.ENTRANCE_TYPE_WEBSHOP) {
                mIWebShopPresenter.getGoodsListByKindCode(mCurSubGoodsKind.getKindCode(), pageNumber);
            }
            if(jumpType == BaseConstants.ENTRANCE_TYPE_APPOINTMENT){
                mIWebShopPresenter.getGoodsListByKindCode2(mCurSubGoodsKind.getKindCode(), pageNumber);
            }
        }
    }

    @Override
    protected void init() {
        super.init();
        if (mGoodsKind != null) {
            title_bar.setTitle(mGoodsKind.getKindName());
        }

        // goodsKindICommonView is a field initializer, so it already exists when this runs.
        mIWebShopPresenterKindList = new WebShopPresenterImpl(this, goodsKindICommonView, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
        mIWebShopPresenter = new WebShopPresenterImpl(this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODS_LIST);

        recyclerView.addItemDecoration(
                new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2,
                        getResources().getColor(R.color.page_bg)));

        recycler_view_top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHorizontalAdapter = new HorizontalAdapter();
        recycler_view_top.setAdapter(mHorizontalAdapter);

        mHorizontalAdapter.setRcyOnItemClickListener(new RcyOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, GoodsKind goodsKind) {
                // All items are rebound so the old tab loses its highlight and the new one gains
                // it.
                mHorizontalAdapter.setSelection(position);
                mHorizontalAdapter.notifyDataSetChanged();

                mCurSubGoodsKind = goodsKind;
                if (mCurSubGoodsKind != null) {
                    // Goes back to page 0 with the inherited isRefresh flag set before the new
                    // sub-kind is requested.
                    mPageNumber = 0;
                    isRefresh = true;
                    //重新加载数据- 判断类型
                    if (jumpType == BaseConstants.ENTRANCE_TYPE_WEBSHOP) {
                        mIWebShopPresenter.getGoodsListByKindCode(mCurSubGoodsKind.getKindCode(), mPageNumber);
                    }
                    if(jumpType == BaseConstants.ENTRANCE_TYPE_APPOINTMENT){
                        mIWebShopPresenter.getGoodsListByKindCode2(mCurSubGoodsKind.getKindCode(), mPageNumber);
                    }

                }
            }
        });
    }

    private ICommonView<GoodsKind> goodsKindICommonView = new ICommonView<GoodsKind>() {
        @Override
        public void success(List<GoodsKind> list) {
            // A null or empty result leaves the strip and the goods list untouched and sends no
            // goods request.
            if (list != null && list.size() > 0) {
                // The selection is set first because setGoodsKindList triggers the redraw, so the
                // first tab is drawn highlighted.
                mHorizontalAdapter.setSelection(0);
                mHorizontalAdapter.setGoodsKindList(list);
                mCurSubGoodsKind = list.get(0);
                if (jumpType == BaseConstants.ENTRANCE_TYPE_WEBSHOP) {
                    // Uses the current inherited mPageNumber for this first goods request.
                    mIWebShopPresenter.getGoodsListByKindCode(mCurSubGoodsKind.getKindCode(), mPageNumber);
                }
                if(jumpType == BaseConstants.ENTRANCE_TYPE_APPOINTMENT){
                    mIWebShopPresenter.getGoodsListByKindCode2(mCurSubGoodsKind.getKindCode(), mPageNumber);
                }

            }
        }

        @Override
        public void success(GoodsKind object) {

        }

        // Failures are ignored, so the strip stays empty and no goods are requested.
        @Override
        public void onFailure(String msg) {

        }
    };

    /*************************************
     *        adapter and holder
     ***********************************/

    /**
     * 横向显示的商品子分类
     */
    private class HorizontalAdapter extends RecyclerView.Adapter<KindFilterHolder> {

        /**
         * setGoodsKindList swaps in the caller's list reference; getItemCount still tolerates
         * null.
         */
        private List<GoodsKind> goodsKindList = new ArrayList<GoodsKind>();
        private RcyOnItemClickListener rcyOnItemClickListener;
        /**
         * Index of the highlighted tab; 0 matches the first sub-kind that the kind-list callback
         * selects.
         */
        private int clickSelectPos = 0;

        public void setGoodsKindList(List<GoodsKind> list) {
            goodsKindList = list;
            notifyDataSetChanged();
        }

        public void setRcyOnItemClickListener(RcyOnItemClickListener listener) {
            rcyOnItemClickListener = listener;
        }

        public void setSelection(int position) {
            clickSelectPos = position;
        }

        @Override
        public KindFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflate(parent, R.layout.filter_tag_to_door_exam);
            return new KindFilterHolder(itemView);
        }

        @Override
        public void onBindViewHolder(KindFilterHolder holder, int position) {
            // Position and listener are stored at bind time; a click reports this stored position,
            // not a fresh adapter position.
            holder.mPosition = position;
            holder.mRcyOnItemClickListener = rcyOnItemClickListener;
            // Only positions inside the list get a kind and a label; the highlight below is
            // applied either way.
            if (position < goodsKindList.size()) {
                holder.mGoodsKind = goodsKindList.get(position);
                holder.tx_sub_kind_name.setText(goodsKindList.get(position).getKindName());
            }

            // The selected tab gets green text and a visible underline; the others get dark text
            // and an underline that is GONE, taking no layout space.
            if (position == clickSelectPos) {
                holder.tx_sub_kind_name.setTextColor(getResources().getColor(R.color.light_green));
                holder.view_underline.setVisibility(View.VISIBLE);
            } else {
                holder.tx_sub_kind_name.setTextColor(getResources().getColor(R.color.light_black3));
                holder.view_underline.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return (goodsKindList != null) ? goodsKindList.size() : 0;
        }
    }

    /**
     * 商品子分类holder
     */
    static class KindFilterHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        RcyOnItemClickListener mRcyOnItemClickListener;
        TextView tx_sub_kind_name;
        View view_underline;
        /**
         * RecyclerView.NO_POSITION is -1, so onClick ignores taps before the holder is first
         * bound.
         */
        int mPosition = RecyclerView.NO_POSITION;

        GoodsKind mGoodsKind;

        public KindFilterHolder(View itemView) {
            super(itemView);
            tx_sub_kind_name = (TextView) itemView.findViewById(R.id.tx_sub_kind_name);
            view_underline = itemView.findViewById(R.id.view_underline);

            // Only the handle_kind_tag child reacts to taps, not the whole item view.
            itemView.findViewById(R.id.handle_kind_tag).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if ((mRcyOnItemClickListener != null) && (mPosition >= 0)) {
                mRcyOnItemClickListener.onItemClick(v, mPosition, mGoodsKind);
            }
        }
    }

    /**
     * Callback from a tab holder carrying the tapped position and its sub-kind, which may be null
     * if that position had no kind.
     */
    public interface RcyOnItemClickListener {
        void onItemClick(View v, int position, GoodsKind goodsKind);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the parent
     * supplies only the context and layout params.
     */
    protected View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
    }
}
