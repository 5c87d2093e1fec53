/*
 * Assigns ItemGoodsCommitOrder's five view fields from views found by id under the source view,
 * and nulls them again in unbind(). Each lookup fails if its id is absent or the view is not the
 * requested type, so the layout must contain all five. unbind() clears the target reference first,
 * which makes a second call throw.
 */
package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemGoodsCommitOrder_ViewBinding<T extends ItemGoodsCommitOrder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemGoodsCommitOrder_ViewBinding(T target, View source) {
    this.target = target;

    // The picture must be a SimpleDraweeView because update() loads it with setImageURI(Uri).
    target.img_shop_pic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'img_shop_pic'", SimpleDraweeView.class);
    target.tx_good_title = Utils.findRequiredViewAsType(source, R.id.tx_good_title, "field 'tx_good_title'", TextView.class);
    target.tx_good_guige = Utils.findRequiredViewAsType(source, R.id.tx_good_guige, "field 'tx_good_guige'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    target.tx_buy_count_confirm = Utils.findRequiredViewAsType(source, R.id.tx_buy_count_confirm, "field 'tx_buy_count_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_shop_pic = null;
    target.tx_good_title = null;
    target.tx_good_guige = null;
    target.tx_good_price = null;
    target.tx_buy_count_confirm = null;
  }
}
