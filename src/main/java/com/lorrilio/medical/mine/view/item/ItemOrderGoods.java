/*
 * Shows one line of an order: the good's picture, its name, either its card validity date or its
 * specification, the line total and the quantity. A tap opens the matching goods detail screen.
 * update takes the Goods out of the OrderDetail and keeps it in mGoods. checkGoodsDetail reads
 * mGoods and uses its goods type to choose between the card detail screen and the ordinary detail
 * screen.
 */
package com.lorrilio.medical.mine.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.OrderDetail;
import com.pelvivel.basemodule.base.utils.DateUtils;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;

import java.math.BigDecimal;
import java.util.Date;

public class ItemOrderGoods extends BaseItem{
    /**
     * The good from the last update. It is null before then or when the order line has none, and
     * in that case taps do nothing.
     */
    private Goods mGoods;

    public ItemOrderGoods(Context context) {
        super(context);
    }

    public ItemOrderGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrderGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @BindView(R.id.img_shop_pic)
    SimpleDraweeView img_shop_pic;
    @BindView(R.id.tx_good_title)
    TextView tx_good_title;
    @BindView(R.id.tx_good_guige)
    TextView tx_good_guige;
    @BindView(R.id.tx_valid_date)
    TextView tx_valid_date;
    @BindView(R.id.tx_good_price)
    TextView tx_good_price;
    @BindView(R.id.tx_goods_count)
    TextView tx_goods_count;

    @Override
    protected int setRootView() {
        return R.layout.item_order_goods;
    }

    @Override
    protected void init() {

    }
    /**
     * Goods types other than GOODS_TYPE_CARD and 2 fall through the switch, so tapping such a row
     * opens nothing.
     */
    @OnClick(R.id.id_item_shopping_car)
    public void checkGoodsDetail() {
        if(mGoods!=null)
        {
            // good type 1 is a card, 2 is a physical good
            switch (mGoods.getGoodType())
            {
                case BaseConstants.GOODS_TYPE_CARD:
                    MallJumpManager.jumpToGoodsCardDetail(0, (Activity) getContext(),mGoods, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                    break;
                case 2:
                    MallJumpManager.jumpToGoodsDetail(0, (Activity) getContext(),mGoods);
                    break;
            }
        }
    }
    public void update(OrderDetail orderDetail) {
        if(orderDetail!=null)
        {
            mGoods = orderDetail.getGood();
            if(mGoods!=null)
            {
                // Card goods and type-2 goods each switch which of the two info views is visible;
                // any other type leaves both as the previous bind set them.
                switch (mGoods.getGoodType()) {
                    case BaseConstants.GOODS_TYPE_CARD:
                        tx_valid_date.setVisibility(View.VISIBLE);
                        tx_good_guige.setVisibility(View.GONE);
                        Date date = new Date(mGoods.getExpdate());
                        // The closing parenthesis is inside the date pattern and pairs with the
                        // one opened in the prefix.
                        tx_valid_date.setText("(有效期  " + DateUtils.Date2String(date, "yyyy-MM-dd)"));
                        break;
                    case 2:
                        tx_valid_date.setVisibility(View.GONE);
                        tx_good_guige.setVisibility(View.VISIBLE);
                        tx_good_guige.setText(mGoods.getSpecification());
                        break;
                }
                tx_good_title.setText(mGoods.getName());
                // The line total is unit price times amount, rounded half-up to two decimals. For
                // example, price 3.5 and amount 3 give 10.5, scaled to 10.50, and floatValue then
                // prints "¥ 10.5", so trailing zeros are dropped.
                BigDecimal price = new BigDecimal(mGoods.getPrice() * orderDetail.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                tx_good_price.setText("¥ " + price.floatValue());
                tx_goods_count.setText("数量: " + orderDetail.getAmount());
                // Only the first picture is shown, and only when the list is non-empty and its URL
                // is non-empty; otherwise the image view keeps its previous picture.
                if(null!=mGoods.getPictureList()&&0<mGoods.getPictureList().size()) {
                    if (!TextUtils.isEmpty(mGoods.getPictureList().get(0).getPictureURL())) {
                        Log.d("tokentest", "#######goods.getPictureList().get(0).getPictureURL()###########" + mGoods.getPictureList().get(0).getPictureURL());
                        Uri uri = Uri.parse(mGoods.getPictureList().get(0).getPictureURL());
                        img_shop_pic.setImageURI(uri);
                    }
                }
            }
        }
    }
}
