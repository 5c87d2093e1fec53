/*
 * A small item that shows how many entries the shopping cart holds and opens the cart list when
 * tapped. init builds an order presenter whose callback drives visibility: the item is hidden on
 * failure or on an empty or null list, and shown with the list size otherwise.
 * updateShoppingCarGoodsCount needs that presenter, so it must be called after init. For the
 * appointment entrance type it hides the item without sending a request.
 */
package com.lorrilio.medical.webshop.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;

import java.util.List;

public class ShoppingCarQuickEntrance extends BaseItem {

    @BindView(R.id.tx_car_goods_count)
    TextView tx_car_goods_count;

    private IOrderPresenter mIOrderPresenterShopCar;

    protected int mEntranceType = BaseConstants.ENTRANCE_TYPE_WEBSHOP;

    public ShoppingCarQuickEntrance(Context context) {
        super(context);
    }

    public ShoppingCarQuickEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingCarQuickEntrance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int setRootView() {
        return R.layout.shopping_car_quick_entrance;
    }

    @Override
    protected void init() {

        // The context is cast to Activity here and in the click handler, so this view must be
        // inflated with an Activity context or the cast throws ClassCastException.
        mIOrderPresenterShopCar = new OrderPresenterImpl((Activity) getContext(), new ICommonView<ShoppingCar>() {
            @Override
            public void onFailure(String msg) {
                ShoppingCarQuickEntrance.this.setVisibility(GONE);
            }

            @Override
            public void success(List<ShoppingCar> list) {

                if (list != null && list.size() > 0) {
                    ShoppingCarQuickEntrance.this.setVisibility(VISIBLE);
                    // The count is the number of list entries, so three entries show "3".
                    // Concatenating with "" makes it a String, because setText(int) would treat
                    // the number as a resource id.
                    tx_car_goods_count.setText("" + list.size());
                } else {
                    //购物车商品数为0，则不显示入口
                    ShoppingCarQuickEntrance.this.setVisibility(GONE);
                }
            }

            @Override
            public void success(ShoppingCar object) {

            }
        }, OrderPresenterImpl.CALLBACK_TYPE_SHOPPING_CAR_LIST);
    }

    @OnClick({R.id.btn_shopping_car_quick_entrance})
    public void shoppingCarQuickEntrance(){

        MallJumpManager.jumpToShoppingCarList(0, (Activity) getContext());
    }

    /**
     * The type is stored before it is checked. Any value other than ENTRANCE_TYPE_APPOINTMENT,
     * including the default ENTRANCE_TYPE_WEBSHOP, starts a cart fetch, and the callback in init
     * then decides visibility.
     */
    public void updateShoppingCarGoodsCount(int entranceType){
        mEntranceType = entranceType;
        if(mEntranceType == BaseConstants.ENTRANCE_TYPE_APPOINTMENT) {

            ShoppingCarQuickEntrance.this.setVisibility(GONE);
        }else {

            mIOrderPresenterShopCar.getShoppingCarGoodsList();
        }
    }
}
