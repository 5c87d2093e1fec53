/*
 * Renders one shopping-cart row and turns what the user does on it into ShopCarEvBus events posted
 * on the default EventBus. update fills the row from a ShoppingCar and copies its count, selection
 * and goods into fields, which the handlers registered in init then read and change. Toggling
 * selection, stepping the count and confirming a long-press delete each post an event with the
 * item's car detail id, count and selection, told apart by a resource id stored as the message id.
 * The ICommonView callbacks report delete results with a toast and close the progress dialog.
 * update must run before any handler fires, because the handlers dereference mShoppingCar and
 * mGoods.
 */
package com.lorrilio.medical.webshop.view.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.webshop.bean.ShopCarEvBus;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ICommonView<EmptyBean> so the row can be handed to OrderPresenterImpl as its result
 * callback.
 */
public class ItemShoppingCar extends BaseItem implements ICommonView<EmptyBean> {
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
    @BindView(R.id.tx_buy_count)
    TextView tx_buy_count;
    @BindView(R.id.edit_count_handle)
    LinearLayout edit_count_handle;
    @BindView(R.id.img_buy_select_state)
    ImageView img_buy_select_state;

    public ItemShoppingCar(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_shopping_car;
    }


    /**
     * Quantity shown in the row. It starts at 1, update replaces it with the cart's amount, and
     * the minus button never takes it below 1.
     */
    private int mCurCount = 1;
    /**
     * Mirrors the selection icon: true shows icon_choose_red and false shows ring_gray.
     */
    private boolean isSelect;
    /**
     * Set by update: true shows the plus/minus controls, false shows the read-only count text.
     */
    private boolean isEditMode;
    private Goods mGoods;
    private ShoppingCar mShoppingCar;
    private IOrderPresenter mIOrderPresenter;

    @Override
    protected void init() {
        // Flips the selection and swaps the icon before posting, so the event carries the new
        // state.
        img_buy_select_state.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (isSelect) {
                    isSelect = false;
                    img_buy_select_state.setBackgroundResource(R.drawable.ring_gray);
                } else {
                    isSelect = true;
                    img_buy_select_state.setBackgroundResource(R.drawable.icon_choose_red);
                }
                ShopCarEvBus sevBus = new ShopCarEvBus();
                // The row's root id, turned into a string, marks this as a per-row change
                // (selection or count). The long-press delete uses the commit/delete button id
                // instead.
                sevBus.setMsgId(String.valueOf(R.id.id_item_shopping_car));
                sevBus.setAmounts(mCurCount);
                sevBus.setCarDetailId(mShoppingCar.getCarDetailId());
                sevBus.setSelected(isSelect);
                EventBus.getDefault().post(sevBus);
            }
        });
        findViewById(R.id.btn_minus_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard keeps the count at 1 or more. At 1 a press changes nothing and posts
                // no event.
                if (mCurCount > 1) {
                    mCurCount--;
                    tx_buy_count.setText("" + mCurCount);
                    // The line total is unit price times count, rounded to 2 places half-up and
                    // then shown as a float, so 37.50 displays as "¥ 37.5".
                    tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * mCurCount).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                    ShopCarEvBus sevBus = new ShopCarEvBus();
                    sevBus.setMsgId(String.valueOf(R.id.id_item_shopping_car));
                    sevBus.setAmounts(mCurCount);
                    sevBus.setCarDetailId(mShoppingCar.getCarDetailId());
                    sevBus.setSelected(isSelect);
                    EventBus.getDefault().post(sevBus);
                }
            }
        });
        findViewById(R.id.btn_add_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound here. Each press adds 1, refreshes count and total, and
                // posts the new count.
                mCurCount++;
                tx_buy_count.setText("" + mCurCount);
                tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * mCurCount).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());

                ShopCarEvBus sevBus = new ShopCarEvBus();
                sevBus.setMsgId(String.valueOf(R.id.id_item_shopping_car));
                sevBus.setAmounts(mCurCount);
                sevBus.setCarDetailId(mShoppingCar.getCarDetailId());
                sevBus.setSelected(isSelect);
                EventBus.getDefault().post(sevBus);
            }
        });
        findViewById(R.id.id_item_shopping_car).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Asks for confirmation first. Only the positive button posts the delete event;
                // the negative one just closes the dialog.
                final GdDialog gdDialog = new GdDialog(getContext());
                gdDialog.setMessage("确定删除？");
                gdDialog.setNegativeButton("取消", new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                    }
                });
                gdDialog.setPositive("确定", new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                        ShopCarEvBus sevBus = new ShopCarEvBus();
                        // The commit/delete button's id as the message id marks this event as a
                        // delete request for this car detail id.
                        sevBus.setMsgId(String.valueOf(R.id.btn_commit_order_or_delete));
                        sevBus.setAmounts(mCurCount);
                        sevBus.setCarDetailId(mShoppingCar.getCarDetailId());
                        sevBus.setSelected(isSelect);
                        EventBus.getDefault().post(sevBus);
                    }
                });
                gdDialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The cast requires the row's Context to be an Activity. Passing this makes the row the
        // presenter's result callback.
        mIOrderPresenter = new OrderPresenterImpl((Activity) getContext(), this, OrderPresenterImpl.CALLBACK_TYPE_EMPTY);
    }

    /**
     * Binds the row to one cart entry. A null entry is ignored, and the row keeps whatever it
     * showed before.
     */
    public void update(ShoppingCar shoppingCar, boolean isEdMode) {
        if (shoppingCar == null) {
            return;
        }
        mShoppingCar = shoppingCar;
        isEditMode = isEdMode;
        mGoods = shoppingCar.getGood();
        mCurCount = shoppingCar.getAmounts();
        tx_buy_count.setText("" + mCurCount);
        isSelect = shoppingCar.isSelected();

        if (shoppingCar.isSelected()) {
            img_buy_select_state.setBackgroundResource(R.drawable.icon_choose_red);
        } else {
            img_buy_select_state.setBackgroundResource(R.drawable.ring_gray);
        }
        // Edit mode shows the count stepper. Otherwise only a read-only count such as "X3" for an
        // amount of 3 is shown.
        if (isEditMode) {
            edit_count_handle.setVisibility(VISIBLE);
            tx_buy_count_confirm.setVisibility(GONE);
        } else {
            edit_count_handle.setVisibility(GONE);
            tx_buy_count_confirm.setVisibility(VISIBLE);
            tx_buy_count_confirm.setText("X" + shoppingCar.getAmounts());
        }

        // Without goods, the title, specification, price and picture are left as they were.
        if (mGoods != null) {
            tx_good_title.setText(mGoods.getName());
            tx_good_guige.setText(mGoods.getSpecification());
            // Same rounded total as the count buttons compute, but taken from the cart's stored
            // amount.
            tx_good_price.setText("¥ " + new BigDecimal(mGoods.getPrice() * shoppingCar.getAmounts())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            // The image is set only when the first picture has a non-empty URL. Otherwise the
            // previous image stays in place.
            if (mGoods.getPictureList() != null && mGoods.getPictureList().size() > 0
                    && !TextUtils.isEmpty(mGoods.getPictureList().get(0).getPictureURL())) {
                Log.d("tokentest", "#######goods.getPictureList().get(0).getPictureURL()###########" + mGoods.getPictureList().get(0).getPictureURL());
                Uri uri = Uri.parse(mGoods.getPictureList().get(0).getPictureURL());
                img_shop_pic.setImageURI(uri);
            }
        }
    }

    /**
     * Delete failed: shows the presenter's message in a long toast and closes the progress dialog.
     */
    @Override
    public void onFailure(String msg) {
        Toast.makeText(getContext(), "删除失败：" + msg, Toast.LENGTH_LONG).show();
        disMissProgressDialog();
    }

    @Override
    public void success(List<EmptyBean> list) {
        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_LONG).show();
        disMissProgressDialog();
    }

    /**
     * Unlike the list variant, this callback also broadcasts BROADCAST_SHOPPING_CAR_COUNT_CHANGE
     * before reporting the delete as done.
     */
    @Override
    public void success(EmptyBean emptyBean) {
        //通知购物车，传送广播
        getContext().sendBroadcast(new Intent("BROADCAST_SHOPPING_CAR_COUNT_CHANGE"));

        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_LONG).show();
        disMissProgressDialog();
    }
}
