/*
 * Connects AddressDetailActivity's annotated fields to views found in the source layout. It also
 * routes taps on the map-choose row to selectLocation. unbind reverses both steps and marks the
 * binding as cleared. The required lookups fail when the layout lacks one of the ids.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> implements Unbinder {
  /**
   * Set until unbind runs. A null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable view is kept so unbind can remove its listener after the fields are gone.
   */
  private View view2131624105;

  @UiThread
  public AddressDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.edt_contact_person = Utils.findRequiredViewAsType(source, R.id.edt_contact_person, "field 'edt_contact_person'", EditText.class);
    target.edt_contact_phone = Utils.findRequiredViewAsType(source, R.id.edt_contact_phone, "field 'edt_contact_phone'", EditText.class);
    target.edt_housenumber = Utils.findRequiredViewAsType(source, R.id.edt_housenumber, "field 'edt_housenumber'", EditText.class);
    target.txt_address_map = Utils.findRequiredViewAsType(source, R.id.txt_address_map, "field 'txt_address_map'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    // The description string names the method this view serves, so a failed lookup can report it.
    view = Utils.findRequiredView(source, R.id.ll_mapchoose, "method 'selectLocation'");
    view2131624105 = view;
    // The debouncing listener filters repeated taps before it calls selectLocation on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.edt_contact_person = null;
    target.edt_contact_phone = null;
    target.edt_housenumber = null;
    target.txt_address_map = null;
    target.rg_sex = null;

    // The listener is detached so the view no longer holds a path back to the activity.
    view2131624105.setOnClickListener(null);
    view2131624105 = null;

    this.target = null;
  }
}
