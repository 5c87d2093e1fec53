package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

/**
 * Binds the six views of an ItemOrderStatusHistory row. Any missing id throws when the binding is
 * built.
 */
public class ItemOrderStatusHistory_ViewBinding<T extends ItemOrderStatusHistory> implements Unbinder {
  protected T target;

  @UiThread
  public ItemOrderStatusHistory_ViewBinding(T target, View source) {
    this.target = target;

    // line_top and line_bottom are bound as plain Views because only their visibility is changed.
    target.line_top = Utils.findRequiredView(source, R.id.line_top, "field 'line_top'");
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.tx_order_status_step = Utils.findRequiredViewAsType(source, R.id.tx_order_status_step, "field 'tx_order_status_step'", TextView.class);
    target.tx_order_change_time = Utils.findRequiredViewAsType(source, R.id.tx_order_change_time, "field 'tx_order_change_time'", TextView.class);
    target.tx_order_status_hint = Utils.findRequiredViewAsType(source, R.id.tx_order_status_hint, "field 'tx_order_status_hint'", TextView.class);
    target.tx_order_status_title = Utils.findRequiredViewAsType(source, R.id.tx_order_status_title, "field 'tx_order_status_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. Afterwards target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line_top = null;
    target.line_bottom = null;
    target.tx_order_status_step = null;
    target.tx_order_change_time = null;
    target.tx_order_status_hint = null;
    target.tx_order_status_title = null;

    this.target = null;
  }
}
