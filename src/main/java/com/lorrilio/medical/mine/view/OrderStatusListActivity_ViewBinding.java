/*
 * Extends the base list binding to also bind the status filter GridView, and clears that field
 * after the base unbind.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity_ViewBinding;

public class OrderStatusListActivity_ViewBinding<T extends OrderStatusListActivity> extends BaseListActivity_ViewBinding<T> {


    @UiThread
    public OrderStatusListActivity_ViewBinding(T target, View source) {
        super(target, source);


        target.gv_order_status_filter = Utils.findRequiredViewAsType(source, R.id.gv_order_status_filter, "field 'gv_order_status_filter'", GridView.class);
    }


    @Override
    public void unbind() {
        // The target is saved in a local before super.unbind(), and the grid field is cleared
        // through that saved reference afterwards.
        T target = (T) this.target;
        super.unbind();

        target.gv_order_status_filter = null;
    }
}
