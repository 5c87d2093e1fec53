package com.lorrilio.medical.webshop.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;

import com.pelvivel.basemodule.base.common.bean.OrderDetail;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.pelvivel.basemodule.base.widget.RatingBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.item.ItemOrderGoods;
import com.lorrilio.medical.webshop.bean.GoodsComment;

public class ItemOrderGoodsComment extends BaseItem {
    @BindView(R.id.item_order_goods)
    ItemOrderGoods item_order_goods;

    @BindView(R.id.edt_goods_comment_content)
    EditText edt_goods_comment_content;

    @BindView(R.id.comment_rating_bar)
    RatingBar comment_rating_bar;

    //商品的评分等级

    private int starLevel = 5;

    private OrderDetail mOrderDetail;

    public ItemOrderGoodsComment(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_order_goods_comment;
    }

    @Override
    protected void init() {
        // starLevel stays 5 until the user touches the rating bar. The float rating is truncated,
        // so 3.5 becomes 3.
        comment_rating_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Log.d("startlevel", "#######ratingCount#######" + ratingCount);
                  starLevel = (int) ratingCount;
            }
        });
    }

    public void update(OrderDetail orderDetail) {
        // A null detail is ignored, and the previously shown order stays.
        if(orderDetail != null){
            item_order_goods.update(orderDetail);

            mOrderDetail = orderDetail;
        }
    }

    /**
     * Returns null when the comment text is empty, whatever the rating. goodId stays unset when no
     * order or good is known.
     */
    public GoodsComment getGoodsComment(){
        GoodsComment goodsComment = new GoodsComment();

        if(!TextUtils.isEmpty(edt_goods_comment_content.getText()))
        {
            goodsComment.setAppraiseDetail(edt_goods_comment_content.getText().toString());

            if(mOrderDetail != null && mOrderDetail.getGood() != null){
                goodsComment.setGoodId(String.valueOf(mOrderDetail.getGood().getGoodId()));
            }
            goodsComment.setStarLevel(starLevel);
        }
        else
        {
            goodsComment = null;
        }


        return goodsComment;
    }


}
