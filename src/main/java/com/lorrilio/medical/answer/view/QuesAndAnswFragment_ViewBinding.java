/*
 * Looks up the fragment's RecyclerView and SwipeToLoadLayout in its view by id and assigns them to
 * its fields. unbind sets both fields to null and drops the target.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrilio.medical.R;

public class QuesAndAnswFragment_ViewBinding<T extends QuesAndAnswFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuesAndAnswFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The RecyclerView is found under the swipe_target id, the id SwipeToLoadLayout uses for its
    // scrolling child.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
