/*
 * Binds CommitOrderActivity's annotated fields and click handlers to views found in the given
 * root. The constructor looks up the list, title bar and price labels, and for the pickup button,
 * mail button and address row it both casts the view into a field and attaches a
 * DebouncingOnClickListener that calls byZiTi, byMail or selectAddress. The commit button is wired
 * to commitOrder without a field. unbind nulls the fields, removes the four listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package com.lorrilio.medical.webshop.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.item.ItemAddressOption;

public class CommitOrderActivity_ViewBinding<T extends CommitOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so unbind can remove the listeners they were given.
   */
  private View view2131624163;

  private View view2131624164;

  private View view2131624165;

  private View view2131624161;

  @UiThread
  public CommitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_goods_list = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'll_goods_list'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // One lookup serves both the field and the handler; the description string names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_zi_ti, "field 'btn_zi_ti' and method 'byZiTi'");
    // castView throws when the found view is not an ImageView.
    target.btn_zi_ti = Utils.castView(view, R.id.btn_zi_ti, "field 'btn_zi_ti'", ImageView.class);
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byZiTi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mail, "field 'btn_mail' and method 'byMail'");
    target.btn_mail = Utils.castView(view, R.id.btn_mail, "field 'btn_mail'", ImageView.class);
    view2131624164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.handle_address, "field 'handle_address' and method 'selectAddress'");
    target.handle_address = Utils.castView(view, R.id.handle_address, "field 'handle_address'", ItemAddressOption.class);
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.tx_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tx_goods_total_price, "field 'tx_goods_total_price'", TextView.class);
    target.tx_total_price = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'tx_total_price'", TextView.class);
    // The commit button has a handler but no field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "method 'commitOrder'");
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_goods_list = null;
    target.title_bar = null;
    target.btn_zi_ti = null;
    target.btn_mail = null;
    target.handle_address = null;
    target.tx_goods_total_price = null;
    target.tx_total_price = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131624163.setOnClickListener(null);
    view2131624163 = null;
    view2131624164.setOnClickListener(null);
    view2131624164 = null;
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624161.setOnClickListener(null);
    view2131624161 = null;

    this.target = null;
  }
}
