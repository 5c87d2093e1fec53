/*
 * Fills WebShopFragment's four view fields from the source view. Each view is required and
 * type-checked, so a missing or mismatched view fails at bind time with the field named in the
 * message. No listeners are attached, so unbind only nulls those fields and its own target, and a
 * second unbind throws IllegalStateException.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;
import com.lorrilio.medical.widget.SearchEntrance;

public class WebShopFragment_ViewBinding<T extends WebShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field recyclerView is bound from the swipe_target id, so the layout id and the field
    // name differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.shoppingCarQuickEntrance = Utils.findRequiredViewAsType(source, R.id.id_shopping_car_quick_entrance, "field 'shoppingCarQuickEntrance'", ShoppingCarQuickEntrance.class);
    target.search_entrance = Utils.findRequiredViewAsType(source, R.id.search_entrance, "field 'search_entrance'", SearchEntrance.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.shoppingCarQuickEntrance = null;
    target.search_entrance = null;
    target.llSearch = null;

    this.target = null;
  }
}
