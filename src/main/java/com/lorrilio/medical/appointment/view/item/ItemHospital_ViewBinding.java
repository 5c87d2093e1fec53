/*
 * Wires up a hospital list item. The name and address text views are bound into the item's fields,
 * and a click on the whole item calls onSelect. unbind reverses both: it clears the fields and the
 * click listener, and it throws if called a second time.
 */
package com.lorrilio.medical.appointment.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemHospital_ViewBinding<T extends ItemHospital> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131230924;

  @UiThread
  public ItemHospital_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tx_hospital_name = Utils.findRequiredViewAsType(source, R.id.tx_hospital_name, "field 'tx_hospital_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_hospital, "method 'onSelect'");
    view2131230924 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not fire onSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_hospital_name = null;
    target.txt_address = null;

    view2131230924.setOnClickListener(null);
    view2131230924 = null;

    this.target = null;
  }
}
