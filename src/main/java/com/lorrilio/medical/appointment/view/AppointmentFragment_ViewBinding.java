/*
 * Binds three views from an inflated layout into the fields of an AppointmentFragment, and clears
 * them again. The constructor looks up each view by resource id through Butter Knife's Utils,
 * which throws if a required view is missing or has another type. unbind nulls the same fields and
 * the held target, so one binding can be released only once.
 */
package com.lorrilio.medical.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class AppointmentFragment_ViewBinding<T extends AppointmentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled further down and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.title_bar = null;

    this.target = null;
  }
}
