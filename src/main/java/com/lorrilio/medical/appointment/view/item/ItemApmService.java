/*
 * Fixed list item that only supplies the item_apm_service layout to BaseItem and has no data
 * binding or click handling.
 */
package com.lorrilio.medical.appointment.view.item;

import android.content.Context;

import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;

public class ItemApmService extends BaseItem {
    public ItemApmService(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_apm_service;
    }

    @Override
    protected void init() {

    }
}
