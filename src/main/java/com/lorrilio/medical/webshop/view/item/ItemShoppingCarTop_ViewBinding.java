/*
 * Binds the cart header's select-all checkbox field to the view with that id, and clears it again
 * later. The lookup throws if the view is missing or is not a CheckBox. After unbind both the
 * field and target are null, so a second unbind throws IllegalStateException.
 */
package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemShoppingCarTop_ViewBinding<T extends ItemShoppingCarTop> implements Unbinder {
  protected T target;

  @UiThread
  public ItemShoppingCarTop_ViewBinding(T target, View source) {
    this.target = target;

    target.checkbox_select_all_top = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_top, "field 'checkbox_select_all_top'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox_select_all_top = null;

    this.target = null;
  }
}
