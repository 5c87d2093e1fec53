/*
 * ButterKnife binding for ItemAddressOption. The constructor looks up each of the six annotated
 * views in source and assigns it to the matching field, and unbind sets them back to null. unbind
 * may run only once per binding: the target reference is cleared at the end, so a second call
 * throws.
 */
package com.lorrilio.medical.appointment.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemAddressOption_ViewBinding<T extends ItemAddressOption> implements Unbinder {
  protected T target;

  @UiThread
  public ItemAddressOption_ViewBinding(T target, View source) {
    this.target = target;

    target.tx_recipients_name = Utils.findRequiredViewAsType(source, R.id.tx_recipients_name, "field 'tx_recipients_name'", TextView.class);
    target.tx_recipients_number = Utils.findRequiredViewAsType(source, R.id.tx_recipients_number, "field 'tx_recipients_number'", TextView.class);
    target.tx_recipients_address = Utils.findRequiredViewAsType(source, R.id.tx_recipients_address, "field 'tx_recipients_address'", TextView.class);
    target.handle_address_detail = Utils.findRequiredViewAsType(source, R.id.handle_address_detail, "field 'handle_address_detail'", LinearLayout.class);
    target.handle_address_hint = Utils.findRequiredViewAsType(source, R.id.handle_address_hint, "field 'handle_address_hint'", LinearLayout.class);
    target.txt_address_input_hint = Utils.findRequiredViewAsType(source, R.id.txt_address_input_hint, "field 'txt_address_input_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_recipients_name = null;
    target.tx_recipients_number = null;
    target.tx_recipients_address = null;
    target.handle_address_detail = null;
    target.handle_address_hint = null;
    target.txt_address_input_hint = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
