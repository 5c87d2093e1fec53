/*
 * Fills DoctorDetailActivity's bound fields with views found by id in the inflated layout, failing
 * if a required view is missing or of the wrong type, and sends clicks on the ask button to
 * startAsk through a debouncing listener. unbind clears the fields and the click listener and may
 * run only once.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrilio.medical.R;

public class DoctorDetailActivity_ViewBinding<T extends DoctorDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131624174;

  @UiThread
  public DoctorDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The button is looked up once and serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_start_ask, "field 'btn_start_ask' and method 'startAsk'");
    target.btn_start_ask = Utils.castView(view, R.id.btn_start_ask, "field 'btn_start_ask'", TextView.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAsk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.btn_start_ask = null;

    view2131624174.setOnClickListener(null);
    view2131624174 = null;

    this.target = null;
  }
}
