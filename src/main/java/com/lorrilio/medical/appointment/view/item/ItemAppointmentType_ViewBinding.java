/*
 * ButterKnife binding for ItemAppointmentType that assigns the name and icon views and routes
 * clicks on btn_card_type to selectType. The clicked view is kept in a field so that unbind can
 * detach its listener before releasing the target.
 */
package com.lorrilio.medical.appointment.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemAppointmentType_ViewBinding<T extends ItemAppointmentType> implements Unbinder {
  protected T target;

  private View view2131624432;

  @UiThread
  public ItemAppointmentType_ViewBinding(final T target, View source) {
    this.target = target;

    target.tx_type_name = Utils.findRequiredViewAsType(source, R.id.tx_type_name, "field 'tx_type_name'", TextView.class);
    target.sv_type_icon = Utils.findRequiredViewAsType(source, R.id.sv_type_icon, "field 'sv_type_icon'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_card_type, "method 'selectType'");
    view2131624432 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap does not run selectType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_type_name = null;
    target.sv_type_icon = null;

    // Removing the listener also drops the listener's captured reference to target.
    view2131624432.setOnClickListener(null);
    view2131624432 = null;

    this.target = null;
  }
}
