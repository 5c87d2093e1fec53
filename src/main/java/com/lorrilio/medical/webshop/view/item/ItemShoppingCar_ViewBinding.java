/*
 * Binds the views of an ItemShoppingCar. The constructor looks up each view by id in the source
 * view and stores it in the matching field of the target, and unbind clears those fields again.
 * The binding holds the target until unbind, which may run only once.
 */
package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemShoppingCar_ViewBinding<T extends ItemShoppingCar> implements Unbinder {
  protected T target;

  @UiThread
  public ItemShoppingCar_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type.
    target.img_shop_pic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'img_shop_pic'", SimpleDraweeView.class);
    target.tx_good_title = Utils.findRequiredViewAsType(source, R.id.tx_good_title, "field 'tx_good_title'", TextView.class);
    target.tx_good_guige = Utils.findRequiredViewAsType(source, R.id.tx_good_guige, "field 'tx_good_guige'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    target.tx_buy_count_confirm = Utils.findRequiredViewAsType(source, R.id.tx_buy_count_confirm, "field 'tx_buy_count_confirm'", TextView.class);
    target.tx_buy_count = Utils.findRequiredViewAsType(source, R.id.tx_buy_count, "field 'tx_buy_count'", TextView.class);
    target.edit_count_handle = Utils.findRequiredViewAsType(source, R.id.edit_count_handle, "field 'edit_count_handle'", LinearLayout.class);
    target.img_buy_select_state = Utils.findRequiredViewAsType(source, R.id.img_buy_select_state, "field 'img_buy_select_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_shop_pic = null;
    target.tx_good_title = null;
    target.tx_good_guige = null;
    target.tx_good_price = null;
    target.tx_buy_count_confirm = null;
    target.tx_buy_count = null;
    target.edit_count_handle = null;
    target.img_buy_select_state = null;

    // Dropping the target reference marks the binding as cleared and stops it holding the row.
    this.target = null;
  }
}
