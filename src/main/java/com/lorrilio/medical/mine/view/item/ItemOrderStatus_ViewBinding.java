/*
 * Binds ItemOrderStatus to its inflated layout: the constructor looks up each required view,
 * assigns the item's fields, and attaches click listeners that call makeInvoice, orderStatusToJump
 * and checkOrderDetail. The three clickable views are kept in fields so unbind can detach their
 * listeners and release every reference. unbind may be called only once per binding.
 */
package com.lorrilio.medical.mine.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemOrderStatus_ViewBinding<T extends ItemOrderStatus> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  private View view2131624240;

  private View view2131624235;

  private View view2131624474;

  @UiThread
  public ItemOrderStatus_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has the wrong type, naming
    // the field in the message.
    target.tx_order_status = Utils.findRequiredViewAsType(source, R.id.tx_order_status, "field 'tx_order_status'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    target.tx_goods_count = Utils.findRequiredViewAsType(source, R.id.tx_goods_count, "field 'tx_goods_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_make_invoice, "field 'btn_make_invoice' and method 'makeInvoice'");
    target.btn_make_invoice = Utils.castView(view, R.id.btn_make_invoice, "field 'btn_make_invoice'", TextView.class);
    view2131624240 = view;
    // DebouncingOnClickListener ignores any click arriving before the reset it posts to the main
    // thread after each handled click, so a fast double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status, "field 'btn_order_status' and method 'orderStatusToJump'");
    target.btn_order_status = Utils.castView(view, R.id.btn_order_status, "field 'btn_order_status'", TextView.class);
    view2131624235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderStatusToJump();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // The root view only carries a click method, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.root_item_order_status, "method 'checkOrderDetail'");
    view2131624474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOrderDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_order_status = null;
    target.tx_good_price = null;
    target.tx_goods_count = null;
    target.btn_make_invoice = null;
    target.btn_order_status = null;
    target.mRecyclerView = null;

    // Listeners are removed because each anonymous listener holds target; leaving them would keep
    // the item reachable from its views.
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131624235.setOnClickListener(null);
    view2131624235 = null;
    view2131624474.setOnClickListener(null);
    view2131624474 = null;

    this.target = null;
  }
}
