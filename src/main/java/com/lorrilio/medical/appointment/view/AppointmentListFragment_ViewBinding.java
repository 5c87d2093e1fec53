/*
 * Binds the title bar, recycler view and swipe layout of an AppointmentListFragment from its
 * inflated layout, and releases them again. The constructor looks each view up by id through
 * Butter Knife's Utils, which throws if a required view is absent or has another type. unbind
 * nulls those fields and the target, so it works once per binding.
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

public class AppointmentListFragment_ViewBinding<T extends AppointmentListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
