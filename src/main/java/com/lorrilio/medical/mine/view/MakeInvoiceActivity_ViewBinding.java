/*
 * Fills MakeInvoiceActivity's two input fields and title bar from a root view, and clears them
 * again on unbind. No click handler is bound here because the save action is set up in code.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class MakeInvoiceActivity_ViewBinding<T extends MakeInvoiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MakeInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, at bind time.
    target.edt_invoice_number = Utils.findRequiredViewAsType(source, R.id.edt_invoice_number, "field 'edt_invoice_number'", EditText.class);
    target.edt_invoice_name = Utils.findRequiredViewAsType(source, R.id.edt_invoice_name, "field 'edt_invoice_name'", EditText.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_invoice_number = null;
    target.edt_invoice_name = null;
    target.title_bar = null;

    this.target = null;
  }
}
