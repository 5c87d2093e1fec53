/*
 * Base class for goods list screens that keeps a shopping-cart shortcut's item count current. The
 * entrance type read from the Intent is passed on every count refresh. The count is refreshed once
 * in init, and again whenever a shopping-cart count-change broadcast arrives. That broadcast is
 * received through a receiver registered in onCreate and removed in onDestroy.
 */
package com.lorrilio.medical.webshop.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.bean.BaseBean;
import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity;

/**
 * 商品列表基类
 */
public abstract class GoodsBaseListActivity<T extends BaseBean> extends BaseListActivity<T> {
    /**
     * Defaults to the webshop entrance when the Intent carries no type.
     */
    protected int mEntranceType = BaseConstants.ENTRANCE_TYPE_WEBSHOP;
    ShoppingCarQuickEntrance shoppingCarQuickEntrance;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            mEntranceType = intent.getIntExtra("INTENT_GOODS_ENTRANCE_TYPE", BaseConstants.ENTRANCE_TYPE_WEBSHOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so the receiver is active for
        // the activity's whole lifetime.
        registerBroadcastReceiver();
    }
    @Override
    protected void init() {
        super.init();
        shoppingCarQuickEntrance = findViewById(R.id.id_shopping_car_quick_entrance);
        // The shortcut is optional; a layout without that id simply skips the count.
        if (shoppingCarQuickEntrance != null) {
            shoppingCarQuickEntrance.updateShoppingCarGoodsCount(mEntranceType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }


    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the shopping-cart count-change action is acted on; any other intent is
                // ignored.
                if("BROADCAST_SHOPPING_CAR_COUNT_CHANGE".equals(intent.getAction())) {
                    if(shoppingCarQuickEntrance != null){
                        shoppingCarQuickEntrance.updateShoppingCarGoodsCount(mEntranceType);
                    }
                }
            }
        }
    };

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("BROADCAST_SHOPPING_CAR_COUNT_CHANGE");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 解绑
     */
    private void unregisterReceiver() {
        if (mBroadcastReceiver != null) {
            //解绑
            unregisterReceiver(mBroadcastReceiver);
        }
    }

}
