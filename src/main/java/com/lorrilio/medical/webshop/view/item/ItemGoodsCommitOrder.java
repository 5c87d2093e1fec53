/*
 * Fills one order-confirmation row from a ShoppingCar entry: the quantity, goods name,
 * specification, line total and first picture. update() is the only place data enters, since
 * init() sets nothing up. A null entry leaves the row untouched.
 */
package com.lorrilio.medical.webshop.view.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.bean.ShoppingCar;

import java.math.BigDecimal;

/**
 * 商品订单确认及提交
 */
public class ItemGoodsCommitOrder extends BaseItem {
    @BindView(R.id.img_shop_pic)
    SimpleDraweeView img_shop_pic;
    @BindView(R.id.tx_good_title)
    TextView tx_good_title;
    @BindView(R.id.tx_good_guige)
    TextView tx_good_guige;
    @BindView(R.id.tx_good_price)
    TextView tx_good_price;
    @BindView(R.id.tx_buy_count_confirm)
    TextView tx_buy_count_confirm;


    private ShoppingCar mShoppingCar;
    private Goods mGoods;

    public ItemGoodsCommitOrder(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_goods_commit_order;
    }

    @Override
    protected void init() {

    }

    public void update(ShoppingCar shoppingCar) {
        if (shoppingCar != null) {
            mShoppingCar = shoppingCar;
            mGoods = shoppingCar.getGood();
            // The quantity is shown even when the entry has no goods; for example, amounts 3
            // displays "X3".
            tx_buy_count_confirm.setText("X" + shoppingCar.getAmounts());
            if (mGoods != null) {
                tx_good_title.setText(mGoods.getName());
                tx_good_guige.setText(mGoods.getSpecification());
                // The line total is unit price times amounts, rounded half-up to two decimals and
                // then shown as a float. For example, price 12.5 and amounts 3 give 37.50, which
                // displays as "¥ 37.5" because the float drops the trailing zero.
                tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * shoppingCar.getAmounts()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());

                // Only the first picture is used, and only when the list exists, is non-empty and
                // its URL is non-empty. Otherwise the image view keeps whatever it showed before.
                if (mGoods.getPictureList() != null && mGoods.getPictureList().size() > 0 && !TextUtils.isEmpty(mGoods.getPictureList().get(0).getPictureURL())) {
                    Log.d("tokentest", "#######goods.getPictureList().get(0).getPictureURL()###########" + mGoods.getPictureList().get(0).getPictureURL());
                    Uri uri = Uri.parse(mGoods.getPictureList().get(0).getPictureURL());
                    img_shop_pic.setImageURI(uri);
                }
            }
        }
    }
}
