/*
 * Binds ItemGoodsFilter's grid and three sort labels from the source view, and wires each label's
 * click to the matching filterBy method through a DebouncingOnClickListener, which suppresses
 * rapid repeat clicks. The three clicked views are also kept in fields of their own, so unbind()
 * can remove their listeners as well as null the target's fields. Calling unbind() twice throws,
 * because the first call clears target.
 */
package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemGoodsFilter_ViewBinding<T extends ItemGoodsFilter> implements Unbinder {
  protected T target;

  private View view2131624461;

  private View view2131624462;

  private View view2131624463;

  @UiThread
  public ItemGoodsFilter_ViewBinding(final T target, View source) {
    this.target = target;

    target.gv_sub_filter_option = Utils.findRequiredViewAsType(source, R.id.gv_sub_filter_option, "field 'gv_sub_filter_option'", GridView.class);
    View view;
    // Finding the view and casting it are done as separate steps, so the same view object fills
    // the field, is remembered for unbind() and receives the listener.
    view = Utils.findRequiredView(source, R.id.tx_filter_default, "field 'tx_filter_default' and method 'filterByDefault'");
    target.tx_filter_default = Utils.castView(view, R.id.tx_filter_default, "field 'tx_filter_default'", TextView.class);
    view2131624461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterByDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_filter_sales, "field 'tx_filter_sales' and method 'filterBySales'");
    target.tx_filter_sales = Utils.castView(view, R.id.tx_filter_sales, "field 'tx_filter_sales'", TextView.class);
    view2131624462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterBySales();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_filter_price, "field 'tx_filter_price' and method 'filterByPrice'");
    target.tx_filter_price = Utils.castView(view, R.id.tx_filter_price, "field 'tx_filter_price'", TextView.class);
    view2131624463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterByPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_sub_filter_option = null;
    target.tx_filter_default = null;
    target.tx_filter_sales = null;
    target.tx_filter_price = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the released target.
    view2131624461.setOnClickListener(null);
    view2131624461 = null;
    view2131624462.setOnClickListener(null);
    view2131624462 = null;
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
  }
}
