/*
 * Shows the details of one product and keeps that view up to date. preCreate reads a Goods from
 * the "INTENT_FLAG_OBJ" extra. init builds the looping picture pager, the presenter and the
 * comment adapter, then renders that intent copy at once. loadData asks the presenter for the full
 * record by id, and the answer comes back through success(Goods) to be rendered again by initGood.
 * init needs mGoods to be set already, and loadData needs the presenter that init creates. The
 * pager adapter's start() and stop() follow onResume and onPause, and comment rows are recycled
 * through CommentViewHolder tags.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.Appraise;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsPictures;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.RatingBar;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.home.presenter.LoopViewPagerAdapter;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;
import com.lorrilio.medical.webshop.presenter.WebShopPresenterImpl;
import com.lorrilio.medical.webshop.view.item.BuyBottomBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the presenter as its view. A single record arrives in success(Goods), and an error
 * message arrives in onFailure.
 */
public class GoodsDetailActivity extends BaseActivity implements ICommonView<Goods> {

    private static final String TAG = "GoodsDetailActivity";
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.comment_list)
    ListView comment_list;
    @BindView(R.id.indicators)
    ViewGroup indicators;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.txt_good_name)
    TextView txt_good_name;

    @BindView(R.id.txt_good_specification)
    TextView txt_good_specification;

    @BindView(R.id.txt_good_suitPeople)
    TextView txt_good_suitPeople;

    @BindView(R.id.txt_good_price)
    TextView txt_good_price;

    @BindView(R.id.txt_good_saleAmount)
    TextView txt_good_saleAmount;

    @BindView(R.id.txt_good_commentCount)
    TextView txt_good_commentCount;

    @BindView(R.id.txt_good_commentPersent)
    TextView txt_good_commentPersent;

    @BindView(R.id.txt_good_introductions)
    TextView txt_good_introductions;

    @BindView(R.id.btn_good_see_all)
    TextView btn_good_see_all;

    @BindView(R.id.goods_default_bg)
    ImageView goods_default_bg;
    @BindView(R.id.buy_bottom_bar)
    BuyBottomBar buy_bottom_bar;

    private LoopViewPagerAdapter mPagerAdapter;
    private CommentListAdapter mCommentListAdapter;

    /**
     * Holds the intent copy at first, then each non-null record that reaches initGood. The click
     * handlers and loadData read its id and instructions, and each does nothing while it is null.
     */
    private Goods mGoods;
    private IWebShopPresenter mIWebShopPresenter;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, mGoods stays null. initGood then fills nothing and loadData
            // sends no request.
            mGoods = (Goods) getIntent().getSerializableExtra(
                    "INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle("药品详情");
        // The same adapter object is both the pager's adapter and its page-change listener, and it
        // also receives the indicator container.
        mPagerAdapter = new LoopViewPagerAdapter(view_pager, indicators);
        view_pager.setAdapter(mPagerAdapter);
        view_pager.addOnPageChangeListener(mPagerAdapter);

        // Must exist before loadData runs, because loadData calls it without a null check.
        mIWebShopPresenter = new WebShopPresenterImpl(this, this, WebShopPresenterImpl.CALLBACK_TYPE_GOODS_DETAIL);
        mCommentListAdapter = new CommentListAdapter(this);
        comment_list.setAdapter(mCommentListAdapter);
        // Fills the page from the intent copy so it is not blank while the detail request is
        // pending.
        initGood(mGoods);
    }


    /**
     * A null argument leaves the page as it is. Otherwise the method stores goods, hands it to the
     * buy bar and fills each field. Specification, monthly sales, praise percent and the appraise
     * list are written only when non-null, so a later call with one of them null keeps the earlier
     * text. For example, a price of 12.5 shows as "¥ 12.5".
     */
    private void initGood(Goods goods) {
        if (goods != null) {
            mGoods = goods;
            buy_bottom_bar.setCurrentGoods(mGoods);
            // 标题
            txt_good_name.setText(goods.getName());
            // 规格
            if (goods.getSpecification() != null) {
                txt_good_specification.setText("规格：" + goods.getSpecification());
            }
            // 适合人群
            txt_good_suitPeople.setText(goods.getSuitPeople());
            // 价格
            txt_good_price.setText("¥ " + goods.getPrice());
            // 月销量
            if (goods.getSalesAmount() != null) {
                txt_good_saleAmount.setText("月销" + goods.getSalesAmount().getAmounts() + "笔");
            }

            // 评价数量
            txt_good_commentCount.setText(" (" + goods.getGoodAppraiseCounts() + ")");
            // 详细说明
            if (!TextUtils.isEmpty(goods.getInstructions())) {
                // 详细说明 和查看全部同时显示,默认只显示简要的详细
                btn_good_see_all.setVisibility(View.VISIBLE);
            }
            txt_good_introductions.setText(goods.getBreviaryInstructions());


            // 好评率
            if (goods.getGoodAppraisePercent() != null) {
                txt_good_commentPersent.setText("好评率 " + goods.getGoodAppraisePercent());
            }


            // 顶部的药品图片列表
            List<String> pictureUrlList = new ArrayList<>();
            // Null entries are skipped. For example, 3 pictures with one null give 2 URLs. The
            // default background is hidden only when the list is non-empty, and an empty URL list
            // is still passed to the pager.
            if (goods.getPictureList() != null && goods.getPictureList().size() > 0) {
                // 有图片
                goods_default_bg.setVisibility(View.GONE);
                for (GoodsPictures goodsPictures : goods.getPictureList()) {
                    if (goodsPictures == null) continue;
                    pictureUrlList.add(goodsPictures.getPictureURL());
                }
            }
            mPagerAdapter.setList(pictureUrlList);
            // 评论列表
            if (goods.getGoodAppraiseList() != null) {
                // An existing comment list stays in place when the new record has none.
                mCommentListAdapter.setDataList(goods.getGoodAppraiseList());
            }
        }
    }


    /**
     * Swaps the brief text for the full instructions and hides the button, so the full text stays
     * until initGood writes the brief text again.
     */
    @OnClick(R.id.btn_good_see_all)
    public void seeAllGoodIntr() {
        if (mGoods != null) {
            txt_good_introductions.setText(mGoods.getInstructions());
            btn_good_see_all.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.txt_good_commentAll)
    public void seeAllComment() {
        if (mGoods != null) {
            // Passes 0 as the first argument, together with this activity and the current goods
            // id.
            MallJumpManager.jumpToCommentList(0, this, mGoods.getGoodId());
        }
    }


    @Override
    protected void loadData() {
        // With no goods from the intent there is no id, so no request is sent.
        if (mGoods != null) {
            mIWebShopPresenter.getGoodsDetailById(mGoods.getGoodId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPagerAdapter != null) {
            mPagerAdapter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPagerAdapter != null) {
            mPagerAdapter.stop();
        }
    }

    @Override
    public void onFailure(String msg) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * This page only uses single-record results; list results are ignored.
     */
    @Override
    public void success(List<Goods> obj) {

    }

    @Override
    public void success(Goods obj) {
        // A null result keeps whatever is already on screen and only shows the "not found" toast.
        if (obj != null) {
            Log.d(TAG, "##success: " + obj.getName());
            initGood(obj);
        } else {
            Toast.makeText(this, "该商品不存在", Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Cached on each row view as its tag, so findViewById runs only when a row is first inflated.
     */
    class CommentViewHolder {
        public SimpleDraweeView dv_user_avatar;// 头像
        public RatingBar rating_bar; // 评星组件
        public TextView userName; // 用户名称
        public TextView comment; // 评论
    }

    /**
     * Feeds appraisals to comment_list. The list starts empty, so getCount returns 0 before any
     * data arrives.
     */
    class CommentListAdapter extends BaseAdapter {

        private List<Appraise> goodAppraiseList = new ArrayList<>();
        private LayoutInflater inflater;

        public CommentListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the caller's list object itself, not a copy. A null list keeps the previous data,
         * but the view is still told to refresh.
         */
        public void setDataList(List<Appraise> list) {
            if (list != null) {
                goodAppraiseList = list;
                Log.d(TAG, "##CommentListAdapter#######setDataList ########### " + goodAppraiseList.size());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return goodAppraiseList != null ? goodAppraiseList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return goodAppraiseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the appraisal's own id as the row id.
            return goodAppraiseList.get(position).getAppraiseId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            CommentViewHolder viewHolder;
            if (convertView == null) {
                // Inflated with no parent, so the row layout's own layout parameters are not
                // applied against the ListView.
                convertView = inflater.inflate(R.layout.item_comment, null);
                viewHolder = new CommentViewHolder();
                viewHolder.dv_user_avatar = convertView.findViewById(R.id.dv_user_avatar);
                viewHolder.rating_bar = convertView.findViewById(R.id.rating_bar);
                viewHolder.userName = convertView.findViewById(R.id.txt_user_name);
                viewHolder.comment = convertView.findViewById(R.id.txt_comment);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CommentViewHolder) convertView.getTag();
            }
            // Guards against a position beyond the list. The avatar is set only for a non-empty
            // URL, and the name only when a customer is attached; a recycled row is cleared first.
            if (goodAppraiseList != null && position < goodAppraiseList.size()) {
                viewHolder.comment.setText(goodAppraiseList.get(position).getAppraiseDetail());
                viewHolder.dv_user_avatar.setImageURI((Uri) null);
                viewHolder.userName.setText("");
                if (goodAppraiseList.get(position).getCustomer() != null) {
                    if (!TextUtils.isEmpty(goodAppraiseList.get(position).getCustomer().getPictureURL())) {
                        Uri uri = Uri.parse(goodAppraiseList.get(position).getCustomer().getPictureURL());
                        viewHolder.dv_user_avatar.setImageURI(uri);
                    }
                    viewHolder.userName.setText(goodAppraiseList.get(position).getCustomer().getNickName());
                }
                // The star level is set on every bind, so a recycled row never keeps the previous
                // row's rating.
                viewHolder.rating_bar.setStar(goodAppraiseList.get(position).getStarlevel());
            }
            return convertView;
        }

    }
}
