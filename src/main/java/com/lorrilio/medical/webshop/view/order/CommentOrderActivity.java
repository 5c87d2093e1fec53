/*
 * Collects an overall star rating and one review per order line, then submits them through the
 * order presenter. preCreate reads the Order from the launching intent. init builds one
 * ItemOrderGoodsComment row per OrderDetail, adds each row to the list container and tracks the
 * rating bar in starLevel. The commit button gathers each row's GoodsComment and sends them only
 * when none is missing. The presenter answers through success or onFailure; success broadcasts an
 * order-status change and closes the screen with RESULT_OK.
 */
package com.lorrilio.medical.webshop.view.order;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.common.bean.OrderDetail;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.RatingBar;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.bean.GoodsComment;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;
import com.lorrilio.medical.webshop.view.item.ItemOrderGoodsComment;

import java.util.ArrayList;
import java.util.List;

public class CommentOrderActivity extends BaseActivity implements ICommonView<EmptyBean> {

    @BindView(R.id.ll_goods_comment_list)
    LinearLayout ll_goods_comment_list;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.rating_bar_total_comment)
    RatingBar rating_bar_total_comment;

    /**
     * Stays null when there is no intent or extra; init then builds no rows.
     */
    private Order mOrder;

    private IOrderPresenter mIOrderPresenter;

    private List<OrderDetail> mOrderDetailList;

    /**
     * Rows are added in OrderDetail order, so the submitted comment list follows the order's line
     * order.
     */
    private List<ItemOrderGoodsComment> itemOrderGoodsCommentList = new ArrayList<>();

    private boolean isGoodsComment = true;

    /**
     * Defaults to 5 so an untouched rating bar submits five stars.
     */
    private int starLevel = 5;

    @Override
    protected int setRootView() {
        return R.layout.activity_comment_order;
    }

    @Override
    protected void preCreate() {
        super.preCreate();

        Intent intent = getIntent();
        if(intent != null) {
            mOrder = (Order) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected void init() {
        title_bar.setTitle("发表评价");

        // CALLBACK_TYPE_EMPTY matches this activity's ICommonView<EmptyBean>, so a submit result
        // arrives in success(EmptyBean) or onFailure.
        mIOrderPresenter = new OrderPresenterImpl(this,this, OrderPresenterImpl.CALLBACK_TYPE_EMPTY);

        if(mOrder != null) {
            mOrderDetailList = mOrder.getOrderDetailList();

            if(mOrderDetailList != null && mOrderDetailList.size() > 0) {
                for(OrderDetail orderDetail : mOrderDetailList) {
                    ItemOrderGoodsComment itemOrderGoodsComment = new ItemOrderGoodsComment(this);
                    itemOrderGoodsComment.update(orderDetail);
                    ll_goods_comment_list.addView(itemOrderGoodsComment);
                    itemOrderGoodsCommentList.add(itemOrderGoodsComment);
                }
            }
        }

        rating_bar_total_comment.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast drops any fraction: a rating of 4.5 is stored as 4.
                starLevel = (int) ratingCount;
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_commit_comment)
    public void commitComment() {
        showProgressDialog();

        // With no rows, nothing is gathered or sent.
        if(itemOrderGoodsCommentList != null && itemOrderGoodsCommentList.size() > 0) {
            List<GoodsComment> goodsCommentList = new ArrayList<>();

            boolean isHasEmpty = false;
            for(ItemOrderGoodsComment itemOrderGoodsComment : itemOrderGoodsCommentList) {

                // A null comment means that row has no content; the loop stops at the first one,
                // so a partial list is never submitted.
                if(itemOrderGoodsComment.getGoodsComment() == null) {
                    isHasEmpty = true;
                    break;
                }
                goodsCommentList.add(itemOrderGoodsComment.getGoodsComment());
            }

            if(!isHasEmpty) {
                mIOrderPresenter.addOrderComment(mOrder.getOrderId(),null,starLevel,goodsCommentList);
            }else {
                // No request will close the dialog opened at the start of this method, so it is
                // dismissed here before the prompt.
                disMissProgressDialog();
                MessageUtils.showCenterToast(this,"请输入评价内容再提交");
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
        MessageUtils.showCenterToast(this,"评论失败：" + msg);
    }

    @Override
    public void success(List<EmptyBean> list) {

    }

    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();

        // Receivers of this action are told that the order's status has changed.
        sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));

        MessageUtils.showCenterToast(this,"评论成功");
        setResult(RESULT_OK);
        finish();
    }
}
