/*
 * Shows an order for confirmation, fetches postage, and places the order. preCreate uses
 * INTENT_FLAG_TYPE to choose the source: either one Goods with a buy count, or a list of
 * ShoppingCar entries whose amounts are summed into mGoodsCount. init shows one row per entry,
 * computes the goods total and asks a second presenter for postage; that reply goes to
 * mPostageResult and updates only the amount to pay. The delivery toggle sets isMail, the address
 * picker fills mAddress through onActivityResult, and commitOrder places the order. A successful
 * order broadcasts a cart-count change and opens payment with the goods total plus postage.
 */
package com.lorrilio.medical.webshop.view.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.item.ItemAddressOption;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;
import com.lorrilio.medical.webshop.view.item.ItemGoodsCommitOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommitOrderActivity extends BaseActivity implements ICommonView<String> {

    /**
     * Values expected in INTENT_FLAG_TYPE; any other value, including the default -1, leaves the
     * screen with no goods and no order call.
     */
    public static final int SOURCE_GOODS_DETAIL = 0;
    public static final int SOURCE_SHOPPING_CAR = 1;

    @BindView(R.id.ll_goods_list)
    LinearLayout ll_goods_list;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.btn_zi_ti)
    ImageView btn_zi_ti;

    @BindView(R.id.btn_mail)
    ImageView btn_mail;

    @BindView(R.id.handle_address)
    ItemAddressOption handle_address;

    @BindView(R.id.tx_goods_total_price)
    TextView tx_goods_total_price;

    @BindView(R.id.tx_total_price)
    TextView tx_total_price;

    private int mSource;

    /**
     * Replaced by the intent extra, so it can become null when that extra is missing; later uses
     * check for null.
     */
    private ArrayList<ShoppingCar> mShoppingCarList = new ArrayList<>();

    private Goods mGoods;

    private Address mAddress;

    /**
     * Read from INTENT_FLAG_ID with a default of 1, and used only for the goods-detail source.
     */
    private int mBuyCount;

    private IOrderPresenter mIOrderPresenter;

    /**
     * A separate presenter whose results go to mPostageResult, so a postage reply is never handled
     * as an order-commit result.
     */
    private IOrderPresenter mPostageIOrderPresenter;

    private float mGoodsTotalPrice;

    /**
     * Stays 0 until a postage reply arrives; the payment amount then equals the goods total alone.
     */
    private float mPostage;

    /**
     * Total units across the entries, e.g. cart amounts 2 and 3 give 5.
     */
    private int mGoodsCount = 0;

    /**
     * Starts in mail mode, which makes an address required before committing.
     */
    private boolean isMail = true;

    @Override
    protected void preCreate() {
        super.preCreate();

        Intent intent = getIntent();
        if(intent != null) {
            mSource = intent.getIntExtra("INTENT_FLAG_TYPE",-1);

            if(mSource == SOURCE_GOODS_DETAIL) {
                mGoods = (Goods) intent.getSerializableExtra("INTENT_FLAG_OBJ");
                mBuyCount = intent.getIntExtra("INTENT_FLAG_ID",1);
                mGoodsCount = mBuyCount;
            }else if(SOURCE_SHOPPING_CAR == mSource) {
                mShoppingCarList = (ArrayList<ShoppingCar>) intent.getSerializableExtra("INTENT_FLAG_OBJ_LIST");

                if(mShoppingCarList != null) {
                    for(ShoppingCar shoppingCar : mShoppingCarList) {
                        // Counting happens in preCreate, before init builds the rows.
                        mGoodsCount += shoppingCar.getAmounts();
                    }
                }
            }
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void init() {
        title_bar.setTitle("确认订单");

        mIOrderPresenter = new OrderPresenterImpl(this,this, OrderPresenterImpl.CALLBACK_TYPE_STRING);

        mPostageIOrderPresenter = new OrderPresenterImpl(this,mPostageResult, OrderPresenterImpl.CALLBACK_TYPE_STRING);


        if(mSource == SOURCE_GOODS_DETAIL) {
            // The single goods is wrapped in a ShoppingCar so both sources use the same row view.
            ShoppingCar shoppingCar = new ShoppingCar();
            shoppingCar.setGood(mGoods);
            shoppingCar.setAmounts(mBuyCount);

            ItemGoodsCommitOrder itemGoodsCommitOrder = new ItemGoodsCommitOrder(this);
            itemGoodsCommitOrder.update(shoppingCar);
            ll_goods_list.addView(itemGoodsCommitOrder);
            // e.g. price 12.5 with count 3 gives 37.5.
            mGoodsTotalPrice = mGoods.getPrice() * mBuyCount;
        }else if(SOURCE_SHOPPING_CAR == mSource && mShoppingCarList != null && mShoppingCarList.size() > 0) {
            mGoodsTotalPrice = 0;
            for(ShoppingCar shoppingCar : mShoppingCarList) {
                mGoodsTotalPrice += shoppingCar.getAmounts() * shoppingCar.getGood().getPrice();
                ItemGoodsCommitOrder itemGoodsCommitOrder = new ItemGoodsCommitOrder(this);
                itemGoodsCommitOrder.update(shoppingCar);
                ll_goods_list.addView(itemGoodsCommitOrder);
            }
        }

        // The float goes through BigDecimal, is rounded half-up to 2 places and turned back to a
        // float, so 37.456 shows as ¥37.46 and 37.50 shows as ¥37.5.
        tx_goods_total_price.setText("¥" + new BigDecimal(mGoodsTotalPrice).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
        // Both labels start with the goods total; the amount to pay adds the postage when it arrives.
        tx_total_price.setText("¥" + new BigDecimal(mGoodsTotalPrice).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());

        handle_address.setInputHint("请选择收货地址");

        // Postage is requested with fixed province and city strings and the goods total as text;
        // the reply arrives in mPostageResult.
        mPostageIOrderPresenter.getPostage("河南省","郑州市",String.valueOf(mGoodsTotalPrice));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_commit_order)
    public void commitOrder() {

        // Only mail mode needs an address; self-pickup can commit without one.
        if(isMail && mAddress == null) {
            MessageUtils.showCenterToast(this,"请选择邮寄地址！");
            return;
        }

        // -1 is sent when no address was chosen.
        int addressId = -1;

        if(mAddress != null) {
            addressId = mAddress.getAddressId();
        }
        if(mSource == SOURCE_GOODS_DETAIL) {
            showProgressDialog();
            // The amount sent here is mGoodsTotalPrice, without postage.
            mIOrderPresenter.commitOrderBuyNow(String.valueOf(mGoods.getGoodId()),addressId,mGoodsTotalPrice,String.valueOf(mBuyCount),String.valueOf(mGoods.getPrice()));
        }else if(SOURCE_SHOPPING_CAR == mSource) {

            // Recomputed from the cart entries with the same per-entry product that init used.
            float totalAmount = 0;

            if(mShoppingCarList != null && mShoppingCarList.size() > 0) {
                List<String> goodIdList = new ArrayList<>();

                for(ShoppingCar shoppingCar : mShoppingCarList) {
                    goodIdList.add(String.valueOf(shoppingCar.getGoodId()));
                    totalAmount += shoppingCar.getGood().getPrice() * shoppingCar.getAmounts();
                }

                showProgressDialog();
                // All goods ids are sent, but only the first entry's car id.
                mIOrderPresenter.commitOrderFromShoppingCar(goodIdList,addressId,totalAmount,String.valueOf(mShoppingCarList.get(0).getCarId()));
            }
        }


    }

    @Override
    public void onFailure(String msg) {
        // Receives failures of the commit calls only; postage failures go to mPostageResult.
        MessageUtils.showCenterToast(this,msg);
        disMissProgressDialog();
    }

    @Override
    public void success(List<String> list) {
        disMissProgressDialog();
    }

    @Override
    public void success(String object) {
        // object is the order string returned by the commit call, which is passed on to payment.
        Log.d("commitorder","########下单成功commitorder#####" + object);


        // Receivers of this action refresh the shopping-cart count after the order is placed.
        sendBroadcast(new Intent("BROADCAST_SHOPPING_CAR_COUNT_CHANGE"));

        disMissProgressDialog();

        // The payment screen receives the returned order string with the amount to pay (the goods
        // total and the postage) and the count.
        MallJumpManager.jumpToPay(0,this,object,mGoodsTotalPrice + mPostage,mGoodsCount,0);

        finish();
    }

    @OnClick(R.id.btn_zi_ti)
    public void byZiTi() {
        // Self-pickup hides the address row but keeps mAddress, so an address chosen earlier is
        // still sent with the order.
        btn_zi_ti.setImageResource(R.drawable.icon_choose_green);
        btn_mail.setImageResource(R.drawable.ring_gray);

        handle_address.setVisibility(View.GONE);

        isMail = false;
    }

    @OnClick(R.id.btn_mail)
    public void byMail() {
        isMail = true;
        btn_zi_ti.setImageResource(R.drawable.ring_gray);
        btn_mail.setImageResource(R.drawable.icon_choose_green);
        handle_address.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.handle_address)
    public void selectAddress() {
        // The chosen address comes back through onActivityResult under
        // REQUEST_CODE_SELECT_ADDRESS.
        MallJumpManager.jumpToAddressList(0,this,true,BaseConstants.REQUEST_CODE_SELECT_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_SELECT_ADDRESS: address picked in the address list
        if(requestCode == BaseConstants.REQUEST_CODE_SELECT_ADDRESS && resultCode == RESULT_OK && data != null) {

            // The address row is updated only when a non-null Address comes back.
            mAddress = (Address) data.getSerializableExtra("INTENT_FLAG_OBJ");

            if(mAddress != null) {
                Log.d("commitorder","#######address.getAddressId()########" + mAddress.getAddressId());
                handle_address.update(mAddress);
            }
        }
    }

    /**
     * Parses the postage reply and refreshes only the amount to pay, e.g. goods 37.5 plus postage
     * 8 shows ¥45.5; the goods-total label is left unchanged.
     */
    private ICommonView<String> mPostageResult = new ICommonView<String>() {
        @Override
        public void success(String object) {
            mPostage = Float.valueOf(object);
            Log.d("commitorder","########mPostage#####" + mPostage);
            tx_total_price.setText("¥" + new BigDecimal(mGoodsTotalPrice + mPostage).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
        }

        @Override
        public void success(List<String> list) {

        }

        @Override
        public void onFailure(String msg) {

        }
    };
}
