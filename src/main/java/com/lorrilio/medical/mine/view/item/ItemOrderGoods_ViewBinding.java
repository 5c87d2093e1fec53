/*
 * Binds an ItemOrderGoods to its layout. The constructor assigns the six view fields by id and
 * sends taps on the id_item_shopping_car container to checkGoodsDetail through a debouncing
 * listener; unbind nulls those fields and removes the listener. The container is stored here only
 * so that unbind can detach it.
 */
package com.lorrilio.medical.mine.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemOrderGoods_ViewBinding<T extends ItemOrderGoods> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws IllegalStateException.
   */
  protected T target;

  private View idItemShoppingCarView;

  @UiThread
  public ItemOrderGoods_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when an id is missing or the view is of another type.
    target.img_shop_pic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'img_shop_pic'", SimpleDraweeView.class);
    target.tx_good_title = Utils.findRequiredViewAsType(source, R.id.tx_good_title, "field 'tx_good_title'", TextView.class);
    target.tx_good_guige = Utils.findRequiredViewAsType(source, R.id.tx_good_guige, "field 'tx_good_guige'", TextView.class);
    target.tx_valid_date = Utils.findRequiredViewAsType(source, R.id.tx_valid_date, "field 'tx_valid_date'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    target.tx_goods_count = Utils.findRequiredViewAsType(source, R.id.tx_goods_count, "field 'tx_goods_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_shopping_car, "method 'checkGoodsDetail'");
    idItemShoppingCarView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkGoodsDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.img_shop_pic = null;
    target.tx_good_title = null;
    target.tx_good_guige = null;
    target.tx_valid_date = null;
    target.tx_good_price = null;
    target.tx_goods_count = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the cleared item.
    idItemShoppingCarView.setOnClickListener(null);
    idItemShoppingCarView = null;

    this.target = null;
  }
}
