/*
 * Binds PatientDetailActivity's views and its confirm button for Butter Knife. The constructor
 * looks up each required view in the source layout, stores it in the matching activity field, and
 * routes confirm clicks to savePatient through a debouncing listener. unbind undoes this: it nulls
 * the fields, removes the click listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class PatientDetailActivity_ViewBinding<T extends PatientDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View btnConfirm;

  @UiThread
  public PatientDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If a view is missing, findRequiredViewAsType fails with the quoted field name in its
    // message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.edt_p_name = Utils.findRequiredViewAsType(source, R.id.edt_p_name, "field 'edt_p_name'", EditText.class);
    target.edt_p_id = Utils.findRequiredViewAsType(source, R.id.edt_p_id, "field 'edt_p_id'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.gv_relation = Utils.findRequiredViewAsType(source, R.id.gv_relation, "field 'gv_relation'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'savePatient'");
    btnConfirm = view;
    // The debouncing listener drops a click that comes right after another, which cuts down on
    // repeated saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePatient();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.edt_p_name = null;
    target.edt_p_id = null;
    target.rg_sex = null;
    target.gv_relation = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;

    this.target = null;
  }
}
