/*
 * Connects a PayActivity to its views. The constructor finds each required view under the source
 * view and stores it in the activity's fields. It also attaches debounced click listeners that
 * call payNow, selectAliPay and selectWxPay. The three clickable views are kept in private fields
 * so that unbind can detach their listeners later. unbind nulls the activity's fields and its own
 * references, and it may run only once after construction, since a second call throws
 * IllegalStateException.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View view2131624244;

  private View view2131624258;

  private View view2131624256;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.img_select_ali_pay = Utils.findRequiredViewAsType(source, R.id.img_select_ali_pay, "field 'img_select_ali_pay'", ImageView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.img_select_wx_pay = Utils.findRequiredViewAsType(source, R.id.img_select_wx_pay, "field 'img_select_wx_pay'", ImageView.class);
    target.tx_total_price = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'tx_total_price'", TextView.class);
    target.tx_goods_count = Utils.findRequiredViewAsType(source, R.id.tx_goods_count, "field 'tx_goods_count'", TextView.class);
    // btn_pay_now is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener. The description string names both uses
    // for the error thrown if the view is missing.
    View view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btn_pay_now' and method 'payNow'");
    target.btn_pay_now = Utils.castView(view, R.id.btn_pay_now, "field 'btn_pay_now'", TextView.class);
    view2131624244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
    // btn_ali_pay has no field on the activity and is only a click target, so this binding's own
    // field is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'selectAliPay'");
    view2131624258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "method 'selectWxPay'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWxPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of
    // dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_select_ali_pay = null;
    target.title_bar = null;
    target.img_select_wx_pay = null;
    target.tx_total_price = null;
    target.tx_goods_count = null;
    target.btn_pay_now = null;

    // Each listener is cleared before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    view2131624244.setOnClickListener(null);
    view2131624244 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;

    this.target = null;
  }
}
