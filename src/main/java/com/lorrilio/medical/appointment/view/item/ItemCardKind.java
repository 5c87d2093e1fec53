/*
 * Tile for one goods kind that shows the kind's name and picture and, on tap, opens a screen
 * chosen by the kind's UI type. update stores the kind, and selectTypeGoodsList reads it to choose
 * one of three screens: a kind-and-goods list, a nested card kind list, or a plain goods list
 * searched by kind code.
 */
package com.lorrilio.medical.appointment.view.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.AppointmentJumpManager;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;

public class ItemCardKind extends BaseItem {

    @BindView(R.id.sv_type_icon)
    SimpleDraweeView sv_type_icon;
    @BindView(R.id.tx_type_name)
    TextView tx_type_name;
    private GoodsKind mGoodsKind;

    public ItemCardKind(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        // Shares item_appointment_type with ItemAppointmentType, so both bind the same view ids.
        return R.layout.item_appointment_type;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_card_type)
    public void selectTypeGoodsList() {
        if (mGoodsKind != null) {
            switch (mGoodsKind.getUiType()) {
                case BaseConstants.GOODS_UI_TYPE_KIND_AND_GOODS_LIST:
                    MallJumpManager.jumpToKindAndGoodsList(0, (Activity) getContext(), mGoodsKind, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
                    break;
                case BaseConstants.GOODS_UI_TYPE_KIND_LIST:
                    AppointmentJumpManager.jumpToCardKindList(0, (Activity) getContext(), mGoodsKind);
                    break;
                case BaseConstants.GOODS_UI_TYPE_GOODS_LIST:
                // Both goods-list UI types and any unrecognised UI type open the same goods list
                // searched by kind code.
                case BaseConstants.GOODS_UI_TYPE_TOP_IMG_GOODS_LIST:
                    MallJumpManager.jumpToGoodsList(0, (Activity) getContext(), mGoodsKind, GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
                    break;
                default:
                    MallJumpManager.jumpToGoodsList(0, (Activity) getContext(), mGoodsKind, GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
                    break;
            }
        }

    }

    /**
     * Null is ignored, keeping the previous kind and views. The picture is replaced only for a
     * non-empty URL.
     */
    public void update(GoodsKind goodsKind) {
        if (goodsKind != null) {
            mGoodsKind = goodsKind;
            tx_type_name.setText(goodsKind.getKindName());
            if (!TextUtils.isEmpty(goodsKind.getPictureURl())) {
                Uri uri = Uri.parse(goodsKind.getPictureURl());
                sv_type_icon.setImageURI(uri);

            }
        }
    }

}
