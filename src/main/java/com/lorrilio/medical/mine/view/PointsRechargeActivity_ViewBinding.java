/*
 * Connects PointsRechargeActivity to its layout the ButterKnife way. The constructor finds each
 * required view in source, stores it in the matching target field and wires three click targets to
 * payNow, selectAliPay and selectWxPay. unbind reverses this by clearing the fields and detaching
 * the listeners, and it can run only once per binding.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class PointsRechargeActivity_ViewBinding<T extends PointsRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Views that hold click listeners are kept so unbind can detach them.
   */
  private View view2131624244;

  private View view2131624258;

  private View view2131624256;

  @UiThread
  public PointsRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.img_select_ali_pay = Utils.findRequiredViewAsType(source, R.id.img_select_ali_pay, "field 'img_select_ali_pay'", ImageView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.img_select_wx_pay = Utils.findRequiredViewAsType(source, R.id.img_select_wx_pay, "field 'img_select_wx_pay'", ImageView.class);
    target.tx_my_points = Utils.findRequiredViewAsType(source, R.id.tx_my_points, "field 'tx_my_points'", TextView.class);
    View view;
    // btn_pay_now is both a field and a click target, so it is found once and then cast, and the
    // message names both for the error.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btn_pay_now' and method 'payNow'");
    target.btn_pay_now = Utils.castView(view, R.id.btn_pay_now, "field 'btn_pay_now'", TextView.class);
    view2131624244 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call payNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    // The two pay-method buttons are not kept as fields; only their listeners are wired.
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
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_select_ali_pay = null;
    target.title_bar = null;
    target.img_select_wx_pay = null;
    target.tx_my_points = null;
    target.btn_pay_now = null;
    target.edt_amount = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131624244.setOnClickListener(null);
    view2131624244 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;

    this.target = null;
  }
}
