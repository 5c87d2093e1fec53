/*
 * Shows one goods category as a header above a grid of its sub-categories, and sends a tap on a
 * sub-category to the screen that matches its UI type. update() stores the category, writes its
 * name to the header and hands its child list to SubClassifyAdapter, which feeds the
 * FilterGridView. The grid's click listener reads the tapped child back from that same adapter. It
 * then calls the MallJumpManager method chosen by getUiType(). update() relies on the adapter that
 * init() creates, so init() has to run first.
 */
package com.lorrilio.medical.webshop.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;
import com.lorrilio.medical.widget.FilterGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城功能首页 商品分类分组
 */
public class ItemGoodsClassify extends BaseItem {
    @BindView(R.id.tx_classify_name)
    TextView tx_classify_name;
    @BindView(R.id.gv_goods_classify)
    FilterGridView gv_goods_classify;

    /**
     * Last non-null category passed to update().
     */
    private GoodsKind mGoodsKind;
    private SubClassifyAdapter mSubClassifyAdapter;

    public ItemGoodsClassify(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_shop_category_option;
    }

    @Override
    protected void init() {
        // The adapter is attached while its list is still empty; update() later swaps in the real
        // children through setDataList().
        mSubClassifyAdapter = new SubClassifyAdapter();
        gv_goods_classify.setAdapter(mSubClassifyAdapter);

        gv_goods_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem() returns null for a position past the end of the list, so the null
                // check below skips the jump instead of failing.
                GoodsKind goodsKind = (GoodsKind) mSubClassifyAdapter.getItem(position);
                if (goodsKind != null) {
                    // The UI type picks the destination. GOODS_LIST and TOP_IMG_GOODS_LIST both
                    // open the goods list searched by code, and any other value does nothing.
                    switch (goodsKind.getUiType()) {
                        case BaseConstants.GOODS_UI_TYPE_KIND_AND_GOODS_LIST:
                            MallJumpManager.jumpToKindAndGoodsList(0, (Activity) getContext(), goodsKind, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                            break;
                        case BaseConstants.GOODS_UI_TYPE_KIND_LIST:
                            MallJumpManager.jumpToGoodsKindList(0, (Activity) getContext(), goodsKind);
                            break;
                        case BaseConstants.GOODS_UI_TYPE_GOODS_LIST:
                        case BaseConstants.GOODS_UI_TYPE_TOP_IMG_GOODS_LIST:
                            MallJumpManager.jumpToGoodsList(0, (Activity) getContext(), goodsKind, GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                            break;
                        case BaseConstants.GOODS_UI_TYPE_MEDICAL_GOODS_LIST:
                            MallJumpManager.jumpToMedicalGoodsList(0, (Activity) getContext(), goodsKind);
                            break;
                    }
                }
            }
        });
    }

    /**
     * A null category is ignored, so the previous header text and grid stay on screen.
     */
    public void update(GoodsKind goodsKind) {
        if (goodsKind != null) {
            mGoodsKind = goodsKind;
            tx_classify_name.setText(goodsKind.getKindName());

            // A null child list keeps the adapter's old data, but the grid is still redrawn.
            mSubClassifyAdapter.setDataList(goodsKind.getSonKindList());
        }
    }

    /**
     * 商品子分类适配器
     */
    class SubClassifyAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount() is 0 until setDataList() supplies data. After that the field
         * holds the caller's list object itself.
         */
        private List<GoodsKind> goodsKindList = new ArrayList<>();

        public SubClassifyAdapter() {

        }

        public void setDataList(List<GoodsKind> list) {
            if (list != null) {
                goodsKindList = list;
            }
            // Runs even when the list argument was null, so the grid redraws with its existing
            // data.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return goodsKindList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null rather than throwing for an out-of-range position, and the click
            // listener depends on that.
            return position < goodsKindList.size() ? goodsKindList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A cell is inflated only when no recycled view is offered. The ViewHolder kept in the
            // tag saves repeating the findViewById lookups on reuse.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tab_goods_classify, null);
                viewHolder = new ViewHolder();
                viewHolder.tx_goods_classify_name = (TextView) convertView.findViewById(R.id.tx_goods_classify_name);
                viewHolder.sdv_goods_classify = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_classify);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // For a position beyond the list the cell is returned without rebinding.
            if (position < goodsKindList.size()) {
                viewHolder.tx_goods_classify_name.setText(goodsKindList.get(position).getKindName());
                // Only a non-empty URL is loaded. Otherwise a recycled cell's picture is cleared.
                if (!TextUtils.isEmpty(goodsKindList.get(position).getPictureURl())) {
                    Uri uri = Uri.parse(goodsKindList.get(position).getPictureURl());
                    viewHolder.sdv_goods_classify.setImageURI(uri);
                } else {
                    viewHolder.sdv_goods_classify.setImageURI((Uri) null);
                }
            }

            return convertView;
        }
    }

    /**
     * Caches the name text and picture view of one tab_goods_classify cell.
     */
    class ViewHolder {
        public TextView tx_goods_classify_name;
        public SimpleDraweeView sdv_goods_classify;
    }
}
