/*
 * Binds the horizontal sub-kind RecyclerView of a KindAndGoodsListActivity on top of the base list
 * bindings, and clears it on unbind.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity_ViewBinding;

public class KindAndGoodsListActivity_ViewBinding<T extends KindAndGoodsListActivity> extends BaseListActivity_ViewBinding<T> {
    @UiThread
    public KindAndGoodsListActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Fails with the field name in its message if recycler_view_top is missing from the layout
        // or has another type.
        target.recycler_view_top = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recycler_view_top'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recycler_view_top = null;
    }
}
