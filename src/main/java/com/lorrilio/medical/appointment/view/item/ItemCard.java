/*
 * Card that shows one goods entry (picture, title, description, price) and opens its detail page
 * when tapped. update stores the goods and fills the views, and checkGoodsDetail later reads that
 * stored goods. Only goods of type GOODS_TYPE_CARD lead anywhere, and tapping before any non-null
 * update does nothing.
 */
package com.lorrilio.medical.appointment.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.utils.GoodsUtils;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;

public class ItemCard extends BaseItem {

    @BindView(R.id.img_shop_pic)
    SimpleDraweeView img_shop_pic;
    @BindView(R.id.tx_good_title)
    TextView tx_good_title;
    @BindView(R.id.tx_good_desc)
    TextView tx_good_desc;
    @BindView(R.id.tx_good_price)
    TextView tx_good_price;

    private Goods mGoods;

    public ItemCard(Context context) {
        super(context);
    }

    public ItemCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_card;
    }

    @Override
    protected void init() {

    }


    @OnClick(R.id.item_shop_good)
    public void checkGoodsDetail() {
        if (mGoods != null) {
            switch (mGoods.getGoodType()) {
                case BaseConstants.GOODS_TYPE_CARD:
                    MallJumpManager.jumpToGoodsCardDetail(0, (Activity) getContext(), mGoods, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Null input is ignored entirely, which keeps both the goods already on screen and the stored
     * reference.
     */
    public void update(Goods goods) {
        if (goods != null) {
            mGoods = goods;
            tx_good_title.setText(goods.getName());
            // A null introduction leaves the previous description text in place rather than
            // clearing it.
            if (goods.getIntroduction() != null) {
                tx_good_desc.setText(goods.getIntroduction());
            }
            // GoodsUtils combines price and unit into one display string.
            tx_good_price.setText(GoodsUtils.getPriceWithUnit(goods.getPrice(), goods.getUnit()));

            // Only the first picture is shown, and only when the list is non-empty and its URL is
            // non-empty; otherwise the previous image stays.
            if (goods.getPictureList() != null && goods.getPictureList().size() > 0) {
                if (!TextUtils.isEmpty(goods.getPictureList().get(0).getPictureURL())) {
                    Uri uri = Uri.parse(goods.getPictureList().get(0).getPictureURL());
                    img_shop_pic.setImageURI(uri);
                }
            }
        }
    }


}
