/*
 * Shows one goods category as a tile with an icon and a name. Tapping the tile opens the screen
 * chosen by the category's UI type through MallJumpManager. A tap is ignored until update() has
 * supplied a category, because the stored kind stays null until then.
 */
package com.lorrilio.medical.webshop.view.item;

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
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;

/**
 * 商城功能首页 商品分组
 */
public class ItemGoodsKind extends BaseItem {
    @BindView(R.id.sv_type_icon)
    SimpleDraweeView sv_type_icon;
    @BindView(R.id.tx_type_name)
    TextView tx_type_name;
    private GoodsKind mGoodsKind;

    public ItemGoodsKind(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_appointment_type;
    }

    @Override
    protected void init() {

    }

    /**
     * Uses the same mapping as the sub-category grid in ItemGoodsClassify. Both goods-list types
     * open the goods list searched by code, and an unlisted UI type does nothing.
     */
    @OnClick(R.id.rl_appointment_type)
    public void selectTypeGoodsList() {
        if (mGoodsKind != null) {
            switch (mGoodsKind.getUiType()) {
                case BaseConstants.GOODS_UI_TYPE_KIND_AND_GOODS_LIST:
                    MallJumpManager.jumpToKindAndGoodsList(0, (Activity) getContext(), mGoodsKind, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                    break;
                case BaseConstants.GOODS_UI_TYPE_KIND_LIST:
                    MallJumpManager.jumpToGoodsKindList(0, (Activity) getContext(), mGoodsKind);
                    break;
                case BaseConstants.GOODS_UI_TYPE_GOODS_LIST:
                case BaseConstants.GOODS_UI_TYPE_TOP_IMG_GOODS_LIST:
                    MallJumpManager.jumpToGoodsList(0, (Activity) getContext(), mGoodsKind, GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                    break;
                case BaseConstants.GOODS_UI_TYPE_MEDICAL_GOODS_LIST:
                    MallJumpManager.jumpToMedicalGoodsList(0, (Activity) getContext(), mGoodsKind);
                    break;
            }
        }
    }

    /**
     * A null argument keeps the previous category, name and icon.
     */
    public void update(GoodsKind goodsKind) {
        if (goodsKind != null) {
            mGoodsKind = goodsKind;
            tx_type_name.setText(goodsKind.getKindName());

            // An empty picture URL leaves the icon as it was.
            if (!TextUtils.isEmpty(goodsKind.getPictureURl())) {
                Uri uri = Uri.parse(goodsKind.getPictureURl());
                sv_type_icon.setImageURI(uri);
            }
        }
    }
}
