/*
 * Header row of the cart list. Its checkbox posts a select-all ShopCarEvBus event on the default
 * EventBus whenever its checked state changes.
 */
package com.lorrilio.medical.webshop.view.item;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.bean.ShopCarEvBus;

import org.greenrobot.eventbus.EventBus;

public class ItemShoppingCarTop extends BaseItem{

    @BindView(R.id.checkbox_select_all_top)
    CheckBox checkbox_select_all_top;

    public ItemShoppingCarTop(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_shoppingcar_list_top;
    }

    @Override
    protected void init() {
        // Fires on every checked change, including ones set from code. The event carries only the
        // checkbox id as message id and the new state, with no count or car detail id.
        checkbox_select_all_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ShopCarEvBus sevBus = new ShopCarEvBus();
                sevBus.setMsgId(String.valueOf(R.id.checkbox_select_all_top));
                sevBus.setSelected(isChecked);
                EventBus.getDefault().post(sevBus);
            }
        });
    }
}
