/*
 * Provides a sort bar (default, sales, price) and an optional grid of sub-category tags, and
 * broadcasts each choice on the default EventBus as an EvbGoodsFilter. The current sort lives in
 * mSortType and is copied into every message, whether a sort label or a tag was tapped. A tag
 * message also carries the chosen sub-category, except for the leading "all" tag.
 * getSubGoodsKindList() asks the presenter for the children of a parent kind, and the presenter's
 * success(List) callback fills the tag grid.
 */
package com.lorrilio.medical.webshop.view.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.bean.EvbGoodsFilter;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品过滤 根据类型-价格-销量（用数字代替枚举）
 */
public class ItemGoodsFilter extends BaseItem implements ICommonView<GoodsKind> {
    /**
     * Values for setShowType(); only SHOW_TYPE_WITH_SUB_KIND leaves the tag grid visible.
     */
    public static final int SHOW_TYPE_WITH_SUB_KIND = 0;
    public static final int SHOW_TYPE_NO_SUB_KIND = 1;

    @BindView(R.id.tx_filter_default)
    TextView tx_filter_default;
    @BindView(R.id.tx_filter_sales)
    TextView tx_filter_sales;
    @BindView(R.id.tx_filter_price)
    TextView tx_filter_price;

    @BindView(R.id.gv_sub_filter_option)
    GridView gv_sub_filter_option;

    /**
     * Created at the end of init() with this view as its callback, so getSubGoodsKindList() must
     * not be called before init().
     */
    private IWebShopPresenter mIWebShopPresenter;
    /**
     * Last parent passed to getSubGoodsKindList(), even if it is null.
     */
    private GoodsKind parentGoodsKind;
    private SubFilterAdapter mSubFilterAdapter;
    /**
     * Only the three sort handlers change this field. Later tag taps reuse the value, so a tag
     * message keeps the sort the user last chose.
     */
    private int mSortType = IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT;
    private int mShowType = SHOW_TYPE_WITH_SUB_KIND;

    public ItemGoodsFilter(Context context) {
        super(context);
    }

    public ItemGoodsFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemGoodsFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_goods_filter;
    }

    @Override
    protected void init() {
        mSubFilterAdapter = new SubFilterAdapter();
        // Position 0 is the "all" tag, so it is highlighted on the first draw.
        mSubFilterAdapter.setSelection(0);
        gv_sub_filter_option.setAdapter(mSubFilterAdapter);

        gv_sub_filter_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the highlight to the tapped tag. notifyDataSetChanged() redraws every
                // cell, so the previously selected tag loses its selected style.
                mSubFilterAdapter.setSelection(position);
                mSubFilterAdapter.notifyDataSetChanged();
                EvbGoodsFilter messageEventBus = new EvbGoodsFilter();
                // Every message from this view carries the same id string, built from the integer
                // value of a resource id.
                messageEventBus.setId(String.valueOf(R.id.msg_id_goods_filter_goodskind));
                messageEventBus.setSortType(mSortType);

                // Position 0 leaves the goods kind unset. Any other position n sends list element
                // n-1; for example, tapping position 2 sends element 1.
                if (position > 0) {
                    messageEventBus.setGoodsKind((GoodsKind) mSubFilterAdapter.getItem(position));
                }
                EventBus.getDefault().post(messageEventBus);
            }
        });

        mIWebShopPresenter = new WebShopPresenterImpl((Activity) getContext(), this, WebShopPresenterImpl.CALLBACK_TYPE_GOODSKIND_LIST);
    }

    /**
     * Any value other than SHOW_TYPE_WITH_SUB_KIND hides the grid with GONE, which also removes
     * its space from the layout.
     */
    public void setShowType(int showType) {
        mShowType = showType;
        if (showType == SHOW_TYPE_WITH_SUB_KIND) {
            gv_sub_filter_option.setVisibility(View.VISIBLE);
        } else {
            gv_sub_filter_option.setVisibility(View.GONE);
        }
    }

    /**
     * Each sort handler sets mSortType, gives its own label light_red3 and the other two
     * light_gray19, then posts a message with only the id and sort type and no goods kind.
     */
    @OnClick(R.id.tx_filter_default)
    public void filterByDefault() {
        mSortType = IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT;
        tx_filter_default.setTextColor(getResources().getColor(R.color.light_red3));
        tx_filter_sales.setTextColor(getResources().getColor(R.color.light_gray19));
        tx_filter_price.setTextColor(getResources().getColor(R.color.light_gray19));
        EvbGoodsFilter messageEventBus = new EvbGoodsFilter();
        messageEventBus.setId(String.valueOf(R.id.msg_id_goods_filter_goodskind));
        messageEventBus.setSortType(mSortType);
        EventBus.getDefault().post(messageEventBus);
    }

    /**
     * Same steps as filterByDefault(), using the sales sort type.
     */
    @OnClick(R.id.tx_filter_sales)
    public void filterBySales() {
        mSortType = IWebShopPresenter.GOODS_LIST_SORT_TYPE_SALES;
        tx_filter_default.setTextColor(getResources().getColor(R.color.light_gray19));
        tx_filter_sales.setTextColor(getResources().getColor(R.color.light_red3));
        tx_filter_price.setTextColor(getResources().getColor(R.color.light_gray19));
        EvbGoodsFilter messageEventBus = new EvbGoodsFilter();
        messageEventBus.setId(String.valueOf(R.id.msg_id_goods_filter_goodskind));
        messageEventBus.setSortType(mSortType);
        EventBus.getDefault().post(messageEventBus);
    }

    /**
     * Same steps as filterByDefault(), using the price sort type.
     */
    @OnClick(R.id.tx_filter_price)
    public void filterByPrice() {
        mSortType = IWebShopPresenter.GOODS_LIST_SORT_TYPE_PRICE;
        tx_filter_default.setTextColor(getResources().getColor(R.color.light_gray19));
        tx_filter_sales.setTextColor(getResources().getColor(R.color.light_gray19));
        tx_filter_price.setTextColor(getResources().getColor(R.color.light_red3));
        EvbGoodsFilter messageEventBus = new EvbGoodsFilter();
        messageEventBus.setId(String.valueOf(R.id.msg_id_goods_filter_goodskind));
        messageEventBus.setSortType(mSortType);
        EventBus.getDefault().post(messageEventBus);
    }

    /**
     * A null parent is still stored, but no request is sent, so the tag grid stays as it was.
     */
    public void getSubGoodsKindList(GoodsKind parentGoodsKind) {
        this.parentGoodsKind = parentGoodsKind;

        if (parentGoodsKind != null) {
            mIWebShopPresenter.getGoodsKindListByKindCode(parentGoodsKind.getKindCode());
        }
    }

    /**
     * Failures and single-kind results are ignored; only success(List) changes what is shown.
     */
    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void success(GoodsKind goodsKind) {

    }

    @Override
    public void success(List<GoodsKind> goodsKinds) {
        // Replaces the tags without resetting clickSelectPos, so the same index stays highlighted
        // against the new list.
        mSubFilterAdapter.setFilterTagList(goodsKinds);
    }

    /**
     * Position 0 is a fixed "全部" tag and position n shows filterTagList element n-1, so the grid
     * always has one more cell than the list.
     */
    class SubFilterAdapter extends BaseAdapter {
        private List<GoodsKind> filterTagList = new ArrayList<>();
        /**
         * -1 means no tag is highlighted; init() sets it to 0 before the grid is attached.
         */
        private int clickSelectPos = -1;

        public SubFilterAdapter() {

        }

        public void setSelection(int position) {
            clickSelectPos = position;
        }

        public void setFilterTagList(List<GoodsKind> list) {
            filterTagList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // For example, 4 sub-kinds give 5 cells.
            return filterTagList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Null for position 0 and for any index past the end of the list.
            return position != 0 && position - 1 < filterTagList.size() ? filterTagList.get(position - 1) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_filter_tag, null);
                viewHolder = new ViewHolder();
                viewHolder.tx_tag_content = (TextView) convertView.findViewById(R.id.tx_tag_content);
                viewHolder.tx_bg = convertView.findViewById(R.id.tx_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Cell 0 always shows the fixed "all" label and never reads filterTagList.
            if (position == 0) {
                viewHolder.tx_tag_content.setText("全部");
            } else {
                viewHolder.tx_tag_content.setText(filterTagList.get(position - 1).getKindName());
            }


            // The selected cell gets light_gray35 text on tab_select_red, and every other cell
            // gets light_red3 on tab_unselect_red. Because both branches set both values, a
            // recycled cell never keeps stale styling.
            if (position == clickSelectPos) {
                viewHolder.tx_tag_content.setTextColor(getResources().getColor(R.color.light_gray35));
                viewHolder.tx_tag_content.setBackgroundResource(R.mipmap.tab_select_red);
            } else {
                viewHolder.tx_tag_content.setTextColor(getResources().getColor(R.color.light_red3));
                viewHolder.tx_tag_content.setBackgroundResource(R.mipmap.tab_unselect_red);
            }

            return convertView;
        }
    }

    /**
     * Caches the views of one item_filter_tag cell.
     */
    class ViewHolder {
        public TextView tx_tag_content;
        public View tx_bg;
    }
}
