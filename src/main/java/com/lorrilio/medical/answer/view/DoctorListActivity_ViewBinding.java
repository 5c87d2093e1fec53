/*
 * Binds the doctor list screen's grid and title bar into the activity's fields, and unbind clears
 * them again. The constructor looks up each required view by id and throws if one is missing or
 * has the wrong type. Since unbind nulls target, a second call throws.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class DoctorListActivity_ViewBinding<T extends DoctorListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grid_view = null;
    target.title_bar = null;

    this.target = null;
  }
}
