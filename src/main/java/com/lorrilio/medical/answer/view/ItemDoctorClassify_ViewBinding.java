/*
 * Connects an ItemDoctorClassify to its inflated layout. It looks up the header row and the
 * section text by id, and it forwards clicks on the section-doctor button to getSectionDoctor.
 * unbind reverses all of this so the views can be released.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemDoctorClassify_ViewBinding<T extends ItemDoctorClassify> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so that unbind can remove its click listener.
   */
  private View view2131624445;

  @UiThread
  public ItemDoctorClassify_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.handle_departname = Utils.findRequiredViewAsType(source, R.id.handle_departname, "field 'handle_departname'", LinearLayout.class);
    target.txt_section_name = Utils.findRequiredViewAsType(source, R.id.txt_section_name, "field 'txt_section_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_section_doctor, "method 'getSectionDoctor'");
    view2131624445 = view;
    // A debouncing listener, so rapid repeated taps trigger getSectionDoctor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSectionDoctor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.handle_departname = null;
    target.txt_section_name = null;

    view2131624445.setOnClickListener(null);
    view2131624445 = null;

    this.target = null;
  }
}
