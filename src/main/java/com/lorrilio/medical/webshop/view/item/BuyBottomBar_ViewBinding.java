/*
 * Binds a BuyBottomBar to its layout: the constructor stores the cart count label into the target
 * and attaches DebouncingOnClickListeners that forward the three buttons to addToShoppingCar,
 * toShoppingCarList and buyNow. The button views are kept in fields so unbind can detach their
 * listeners and drop every reference.
 */
package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class BuyBottomBar_ViewBinding<T extends BuyBottomBar> implements Unbinder {
  protected T target;

  private View view2131624328;

  private View view2131624326;

  private View view2131624315;

  @UiThread
  public BuyBottomBar_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is absent from source, so a
    // missing view fails at bind time rather than on first use.
    target.tx_car_goods_count = Utils.findRequiredViewAsType(source, R.id.tx_car_goods_count, "field 'tx_car_goods_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_to_shopping_car, "method 'addToShoppingCar'");
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToShoppingCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_shopping_car_list, "method 'toShoppingCarList'");
    view2131624326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShoppingCarList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'buyNow'");
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_car_goods_count = null;

    // Removing the listeners stops clicks from reaching a target that may be gone.
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;

    this.target = null;
  }
}
