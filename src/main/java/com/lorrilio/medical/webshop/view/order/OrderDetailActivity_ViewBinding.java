/*
 * Connects OrderDetailActivity's annotated fields and click handlers to the views under a given
 * root, and undoes that connection in unbind. The constructor looks up each view by id, casts it
 * to the field's type and assigns it; six views also get a debouncing click listener that calls
 * the matching activity method. Those six views are kept in fields so unbind can remove their
 * listeners, after which it nulls every field it set and the target itself; a second unbind call
 * throws.
 */
package com.lorrilio.medical.webshop.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The six view fields hold the views that received listeners, so unbind can detach them even for
   * views that have no field in the activity.
   */
  private View view2131624233;

  private View view2131624235;

  private View view2131624240;

  private View view2131624241;

  private View view2131624243;

  private View view2131624244;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields are assigned before any listener can fire, so handlers such as selectOrderDetailTab
    // find their views set.
    target.ll_goods_list = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'll_goods_list'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tx_pay_way = Utils.findRequiredViewAsType(source, R.id.tx_pay_way, "field 'tx_pay_way'", TextView.class);
    target.page_order_detail = Utils.findRequiredViewAsType(source, R.id.page_order_detail, "field 'page_order_detail'", RelativeLayout.class);
    target.order_status_list_page = Utils.findRequiredViewAsType(source, R.id.order_status_list_page, "field 'order_status_list_page'", RelativeLayout.class);
    // btn_order_detail is both a bound field and a click target, so the view is found once, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_order_detail, "field 'btn_order_detail' and method 'selectOrderDetailTab'");
    target.btn_order_detail = Utils.castView(view, R.id.btn_order_detail, "field 'btn_order_detail'", TextView.class);
    view2131624233 = view;
    // DebouncingOnClickListener ignores clicks that follow a handled click too quickly, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderDetailTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status, "field 'btn_order_status' and method 'selectOrderStatusTab'");
    target.btn_order_status = Utils.castView(view, R.id.btn_order_status, "field 'btn_order_status'", TextView.class);
    view2131624235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderStatusTab();
      }
    });
    // The underline views are typed as plain View, so they need no cast.
    target.bottom_line_order_detail = Utils.findRequiredView(source, R.id.bottom_line_order_detail, "field 'bottom_line_order_detail'");
    target.bottom_line_order_status = Utils.findRequiredView(source, R.id.bottom_line_order_status, "field 'bottom_line_order_status'");
    target.tx_order_status = Utils.findRequiredViewAsType(source, R.id.tx_order_status, "field 'tx_order_status'", TextView.class);
    target.tx_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tx_goods_total_price, "field 'tx_goods_total_price'", TextView.class);
    target.tx_total_price = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'tx_total_price'", TextView.class);
    target.tx_make_order_time = Utils.findRequiredViewAsType(source, R.id.tx_make_order_time, "field 'tx_make_order_time'", TextView.class);
    target.tx_recipients = Utils.findRequiredViewAsType(source, R.id.tx_recipients, "field 'tx_recipients'", TextView.class);
    target.tx_phone_number = Utils.findRequiredViewAsType(source, R.id.tx_phone_number, "field 'tx_phone_number'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.tx_order_number = Utils.findRequiredViewAsType(source, R.id.tx_order_number, "field 'tx_order_number'", TextView.class);
    target.handle_make_invoice = Utils.findRequiredViewAsType(source, R.id.handle_make_invoice, "field 'handle_make_invoice'", LinearLayout.class);
    target.handle_cancel_order = Utils.findRequiredViewAsType(source, R.id.handle_cancel_order, "field 'handle_cancel_order'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_make_invoice, "field 'btn_make_invoice' and method 'makeInvoice'");
    target.btn_make_invoice = Utils.castView(view, R.id.btn_make_invoice, "field 'btn_make_invoice'", TextView.class);
    view2131624240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_status_action, "field 'order_status_action' and method 'statusAction'");
    // Its listener calls statusAction, which acts on the order's status id at click time.
    target.order_status_action = Utils.castView(view, R.id.order_status_action, "field 'order_status_action'", TextView.class);
    view2131624241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusAction();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // btn_cancel_order and btn_pay_now have no field in the activity; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'cancelOrder'");
    view2131624243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payNow'");
    view2131624244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops a second pass from calling methods on
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.ll_goods_list = null;
    target.title_bar = null;
    target.tx_pay_way = null;
    target.page_order_detail = null;
    target.order_status_list_page = null;
    target.btn_order_detail = null;
    target.btn_order_status = null;
    target.bottom_line_order_detail = null;
    target.bottom_line_order_status = null;
    target.tx_order_status = null;
    target.tx_goods_total_price = null;
    target.tx_total_price = null;
    target.tx_make_order_time = null;
    target.tx_recipients = null;
    target.tx_phone_number = null;
    target.txt_address = null;
    target.tx_order_number = null;
    target.handle_make_invoice = null;
    target.handle_cancel_order = null;
    target.btn_make_invoice = null;
    target.order_status_action = null;
    target.recycler_view = null;

    // Each listener is removed before its view reference is dropped, so a later click on a
    // detached view no longer reaches the activity.
    view2131624233.setOnClickListener(null);
    view2131624233 = null;
    view2131624235.setOnClickListener(null);
    view2131624235 = null;
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131624241.setOnClickListener(null);
    view2131624241 = null;
    view2131624243.setOnClickListener(null);
    view2131624243 = null;
    view2131624244.setOnClickListener(null);
    view2131624244 = null;

    // Clearing target last makes any later unbind hit the check at the top.
    this.target = null;
  }
}
