/*
 * Connects a ShoppingCarQuickEntrance to its layout by filling tx_car_goods_count and sending
 * debounced clicks on the entrance button to shoppingCarQuickEntrance(). unbind reverses this
 * once, and a second call throws IllegalStateException.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ShoppingCarQuickEntrance_ViewBinding<T extends ShoppingCarQuickEntrance> implements Unbinder {
  protected T target;

  private View view2131624591;

  @UiThread
  public ShoppingCarQuickEntrance_ViewBinding(final T target, View source) {
    this.target = target;

    target.tx_car_goods_count = Utils.findRequiredViewAsType(source, R.id.tx_car_goods_count, "field 'tx_car_goods_count'", TextView.class);
    View view;
    // The button is only a click target, so it is kept in view2131624591 solely so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_shopping_car_quick_entrance, "method 'shoppingCarQuickEntrance'");
    view2131624591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingCarQuickEntrance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_car_goods_count = null;

    view2131624591.setOnClickListener(null);
    view2131624591 = null;

    this.target = null;
  }
}
