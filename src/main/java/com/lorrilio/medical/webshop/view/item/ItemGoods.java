/*
 * Product row for goods lists: update fills title, description, specification, monthly sales,
 * price and first picture from a Goods and remembers it in mGoods. The add button sends a one-unit
 * add-to-cart request through the order presenter created in init, which reports back through this
 * view's ICommonView methods. Tapping the row opens a detail screen chosen by goods type.
 */
package com.lorrilio.medical.webshop.view.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.GoodsUtils;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;

import java.util.List;

public class ItemGoods extends BaseItem implements ICommonView<EmptyBean>{
    @BindView(R.id.img_shop_pic)
    SimpleDraweeView img_shop_pic;
    @BindView(R.id.tx_good_title)
    TextView tx_good_title;
    @BindView(R.id.tx_good_desc)
    TextView tx_good_desc;
    @BindView(R.id.tx_good_guige)
    TextView tx_good_guige;
    @BindView(R.id.tx_good_salenum)
    TextView tx_good_salenum;
    @BindView(R.id.tx_good_price)
    TextView tx_good_price;

    /**
     * Set only by update with a non-null value; the click handlers read it.
     */
    private Goods mGoods;

    private IOrderPresenter mIOrderPresenter;

    public ItemGoods(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_shop_good;
    }

    @OnClick(R.id.btn_add_to_shop_car)
    public void addToShopCar(){
        showProgressDialog();
        // Adds a quantity of 1 each time; the progress dialog shown here is dismissed in onFailure
        // or success.
        mIOrderPresenter.addGoodsToShoppingCar(mGoods.getGoodId(),1);
    }

    @OnClick(R.id.btn_container)
    public void checkGoodsDetail(){
        if (mGoods != null){
            // Card goods open the card detail screen with the webshop entrance type, type 2 opens
            // the general goods detail, and any other type does nothing.
            switch (mGoods.getGoodType()){
                case BaseConstants.GOODS_TYPE_CARD://购卡
                    MallJumpManager.jumpToGoodsCardDetail(0, (Activity) getContext(),mGoods,BaseConstants.ENTRANCE_TYPE_WEBSHOP);
                    break;
                case 2://电商
                    MallJumpManager.jumpToGoodsDetail(0,(Activity) getContext(),mGoods);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void init() {
        mIOrderPresenter = new OrderPresenterImpl((Activity) getContext(),ItemGoods.this,OrderPresenterImpl.CALLBACK_TYPE_ADD_GOODS_TO_SHOPPING_CAR);
    }

    public void update(Goods goods) {
        // A null goods changes nothing, not even mGoods.
        if (goods != null){
            mGoods = goods;
            tx_good_title.setText(goods.getName());
            // A null introduction or sales amount leaves the view's existing text in place.
            if (goods.getIntroduction() != null){
                tx_good_desc.setText(goods.getIntroduction());
            }
            tx_good_guige.setText(goods.getSpecification());
            if (goods.getSalesAmount() != null){
                tx_good_salenum.setText("月销" + goods.getSalesAmount().getAmounts() +"笔");
            }

            tx_good_price.setText(GoodsUtils.getPriceWithUnit(goods.getPrice(),goods.getUnit()));

            // The picture loads only from a first list entry with a non-empty URL; otherwise the
            // image is left untouched.
            if (goods.getPictureList() == null || goods.getPictureList().size() <= 0){
            }else {
                if (TextUtils.isEmpty(goods.getPictureList().get(0).getPictureURL())){
                }else {
                    Uri uri = Uri.parse(goods.getPictureList().get(0).getPictureURL());
                    img_shop_pic.setImageURI(uri);
                }
            }

        }
    }

    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
        Toast.makeText(getContext(),"添加失败:" + msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(List<EmptyBean> list) {
        disMissProgressDialog();
        Toast.makeText(getContext(),"添加成功!!!",Toast.LENGTH_LONG).show();
    }

    /**
     * After a single add the broadcast lets other listeners refresh their cart count; this row
     * keeps no count of its own.
     */
    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        //通知购物车数量更改：
        getContext().sendBroadcast(new Intent("BROADCAST_SHOPPING_CAR_COUNT_CHANGE"));
        Toast.makeText(getContext(),"添加成功!!!",Toast.LENGTH_LONG).show();
    }
}
