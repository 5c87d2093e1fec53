/*
 * Connects FeedbackActivity's annotated fields and confirm-button handler to views under a given
 * root, and undoes this on unbind. The constructor fills the three fields and attaches a click
 * listener. unbind clears them and detaches the listener, and a second unbind throws.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the confirm button.
   */
  private View view2131624146;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails at bind time.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.edt_feedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edt_feedback'", EditText.class);
    target.tx_content_count = Utils.findRequiredViewAsType(source, R.id.tx_content_count, "field 'tx_content_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'startFeedback'");
    view2131624146 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which helps stop a double tap from
    // submitting feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFeedback();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.edt_feedback = null;
    target.tx_content_count = null;

    view2131624146.setOnClickListener(null);
    view2131624146 = null;

    this.target = null;
  }
}
