/*
 * Bottom bar of a goods page that shows the cart count and offers add-to-cart, buy-now and
 * go-to-cart actions for the goods given to setCurrentGoods. init creates two order presenters:
 * one reports add-to-cart results back through this view's ICommonView methods, the other loads
 * the cart list once so the count label starts from the number of entries. Add and buy both open
 * the same quantity dialog, whose count lives in mCurCount. Confirming either calls the add
 * presenter or opens the order commit screen; both also require isAgreeProtocal.
 */
package com.lorrilio.medical.webshop.view.item;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.DisplayUtils;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;

import java.math.BigDecimal;
import java.util.List;

public class BuyBottomBar extends BaseItem implements ICommonView<EmptyBean>{
    @BindView(R.id.tx_car_goods_count)
    TextView tx_car_goods_count;

    private Dialog dialog;

    private Goods mGoods;

    /**
     * mIOrderPresenter adds goods and calls back into this class; mIOrderPresenterShopCar only
     * loads the cart list during init.
     */
    private IOrderPresenter mIOrderPresenter,mIOrderPresenterShopCar;

    /**
     * Starts as the number of cart entries from the list load, then grows by the quantity of each
     * successful add.
     */
    private int mShopCarGoodsCount = 0;

    /**
     * Defaults to true, so add and buy are allowed until a caller passes false to
     * setAgreeProtocal.
     */
    private boolean isAgreeProtocal=true;
    private View dialogView;
    /**
     * Quantity chosen in the dialog; it survives between dialogs and is reset to 1 only after a
     * successful add, so a buy-now dialog reopens at the last count.
     */
    private int mCurCount = 1;

    public BuyBottomBar(Context context) {
        super(context);
    }

    public BuyBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BuyBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.btn_add_to_shopping_car)
    public void addToShoppingCar(){
        // The protocol check comes first, so without agreement the toast shows even when no goods
        // are set.
        if (!isAgreeProtocal){
            MessageUtils.showCenterToast(getContext(),"请仔细阅读底部购卡协议并同意!");
            return;
        }
        // showConfirmDialog reads mGoods without a null check, so it must be set here.
        if (mGoods != null){
            showConfirmDialog(0);
        }
    }

    @OnClick(R.id.btn_to_shopping_car_list)
    public void toShoppingCarList(){
        if (mGoods != null){
            // Needs no protocol agreement, only goods set.
            MallJumpManager.jumpToShoppingCarList(0,(Activity) getContext());
        }
    }

    @OnClick(R.id.btn_buy_now)
    public void buyNow(){
        if (!isAgreeProtocal){
            MessageUtils.showCenterToast(getContext(),"请仔细阅读底部购卡协议并同意!");
            return;
        }
        if (mGoods != null){
            showConfirmDialog(1);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.buy_bottom_bar;
    }

    public void setAgreeProtocal(boolean agreeProtocal) {
        isAgreeProtocal = agreeProtocal;
    }

    public boolean isAgreeProtocal() {
        return isAgreeProtocal;
    }

    @Override
    protected void init() {
        // The getContext casts here and elsewhere assume an Activity context; any other context
        // throws ClassCastException.
        mIOrderPresenter = new OrderPresenterImpl((Activity) getContext(),BuyBottomBar.this,OrderPresenterImpl.CALLBACK_TYPE_ADD_GOODS_TO_SHOPPING_CAR);
        mIOrderPresenterShopCar = new OrderPresenterImpl((Activity) getContext(),new ICommonView<ShoppingCar>(){
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void success(List<ShoppingCar> list) {
                if (list != null){
                    mShopCarGoodsCount = list.size();
                    tx_car_goods_count.setText("" + list.size());
                }
            }

            @Override
            public void success(ShoppingCar object) {

            }
        },OrderPresenterImpl.CALLBACK_TYPE_SHOPPING_CAR_LIST);
        // Fires the cart load as soon as the bar is set up; the label changes only if that call
        // succeeds, and failures are ignored.
        mIOrderPresenterShopCar.getShoppingCarGoodsList();
    }

    /**
     * Only the label changes; mShopCarGoodsCount keeps its value, so the next successful add
     * rewrites the label from that field.
     */
    public void setGoodsCount(int count){
        tx_car_goods_count.setText(count + "");
    }

    public void setCurrentGoods(Goods goods){
        mGoods = goods;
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
     * Add-to-cart success: with 3 entries loaded and a dialog count of 2 the label becomes 5, then
     * mCurCount goes back to 1 for the next dialog.
     */
    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        mShopCarGoodsCount += mCurCount;
        tx_car_goods_count.setText(mShopCarGoodsCount + "");
        mCurCount = 1;
        //通知购物车数量更改：
        getContext().sendBroadcast(new Intent("BROADCAST_SHOPPING_CAR_COUNT_CHANGE"));
        Toast.makeText(getContext(),"添加成功!",Toast.LENGTH_LONG).show();
    }

    /**
     * type 0 means add to cart, and any other value acts as buy now. A new Dialog and view are
     * built on each call and the dialog field is replaced, so the confirm and cancel listeners
     * dismiss whichever dialog was opened last.
     */
    private void showConfirmDialog(int type) {
        dialog = new Dialog(getContext(),R.style.half_tran_dialog_style);
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_goods_amount,null);

        final TextView tx_buy_count = (TextView) dialogView.findViewById(R.id.tx_buy_count);
        tx_buy_count.setText("" + mCurCount);
        ImageView btn_cancel = (ImageView) dialogView.findViewById(R.id.btn_cancel);
        final TextView tx_good_title = (TextView) dialogView.findViewById(R.id.tx_good_title);
        final TextView tx_good_price = (TextView) dialogView.findViewById(R.id.tx_good_price);
        TextView tx_add_or_buy_tips = (TextView)dialogView.findViewById(R.id.tx_add_or_buy_tips);

        if (type == 0){
            tx_add_or_buy_tips.setText("加入购物车");
        }else {
            tx_add_or_buy_tips.setText("立即购买");
        }

        tx_add_or_buy_tips.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
                // Add shows the progress dialog that onFailure or success later dismisses; buy now
                // only passes goods and count to the order commit screen.
                if (type == 0){
                    showProgressDialog();
                    mIOrderPresenter.addGoodsToShoppingCar(mGoods.getGoodId(),mCurCount);
                }else {
                    MallJumpManager.jumpToCommitOrder(0,(Activity) getContext(),mGoods,mCurCount);
                }

            }
        });
        SimpleDraweeView img_shop_pic = (SimpleDraweeView) dialogView.findViewById(R.id.img_shop_pic);

        tx_good_title.setText(mGoods.getName());
        // Total is price times count, rounded half up to two places and then turned into a float,
        // so trailing zeros drop: 2.5 times 2 shows ¥ 5.0 and 4.99 times 3 shows ¥ 14.97.
        tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * mCurCount).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());

        // The picture is set only when the list has a first entry with a non-empty URL; otherwise
        // the view keeps its layout default.
        if (mGoods.getPictureList() == null || mGoods.getPictureList().size() <= 0){
        }else {
            if (TextUtils.isEmpty(mGoods.getPictureList().get(0).getPictureURL())){
            }else {
                Uri uri = Uri.parse(mGoods.getPictureList().get(0).getPictureURL());
                img_shop_pic.setImageURI(uri);
            }
        }
        btn_cancel.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        dialogView.findViewById(R.id.btn_minus_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count at 1 or more; pressing minus at 1 changes nothing.
                if (mCurCount > 1){
                    mCurCount--;
                    tx_buy_count.setText("" + mCurCount);
                    tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * mCurCount).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                }
            }
        });

        dialogView.findViewById(R.id.btn_add_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound; the price is recomputed from the new count on each press.
                mCurCount++;
                tx_buy_count.setText("" + mCurCount);
                tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * mCurCount).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
            }
        });
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DisplayUtils.getScreenWidth(getContext().getApplicationContext()); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
