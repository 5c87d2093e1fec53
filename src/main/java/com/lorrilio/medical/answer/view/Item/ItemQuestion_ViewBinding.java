/*
 * Binds an ItemQuestion's four text views, and sends clicks on its item_view to onItemClick. The
 * clicked view is kept so unbind can detach its listener; unbind clears everything and throws if
 * called a second time.
 */
package com.lorrilio.medical.answer.view.Item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemQuestion_ViewBinding<T extends ItemQuestion> implements Unbinder {
  protected T target;

  private View view2131624489;

  @UiThread
  public ItemQuestion_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tx_question = Utils.findRequiredViewAsType(source, R.id.tx_question, "field 'tx_question'", TextView.class);
    target.tx_type = Utils.findRequiredViewAsType(source, R.id.tx_type, "field 'tx_type'", TextView.class);
    target.tx_date = Utils.findRequiredViewAsType(source, R.id.tx_date, "field 'tx_date'", TextView.class);
    target.tx_answer_count = Utils.findRequiredViewAsType(source, R.id.tx_answer_count, "field 'tx_answer_count'", TextView.class);
    // item_view has no field on the target; it is found only to receive the click listener, and
    // findRequiredView fails with the quoted description if it is missing.
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onItemClick'");
    view2131624489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_question = null;
    target.tx_type = null;
    target.tx_date = null;
    target.tx_answer_count = null;

    // The stored view is the only handle left on item_view, so its listener is removed through it
    // before it is nulled.
    view2131624489.setOnClickListener(null);
    view2131624489 = null;

    this.target = null;
  }
}
