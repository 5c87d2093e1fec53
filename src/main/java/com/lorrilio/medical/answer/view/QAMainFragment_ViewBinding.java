/*
 * Finds the ViewPager and TabLayout in the fragment's view by id and assigns them to its fields.
 * unbind sets both fields to null.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class QAMainFragment_ViewBinding<T extends QAMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QAMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_page = null;
    target.tab_layout = null;

    this.target = null;
  }
}
