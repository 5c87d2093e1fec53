/*
 * Binds an ItemMyDoctor to its layout. The constructor fills the five view fields by id and routes
 * taps on the item_mydoctor container to goToDoctorDetail through a debouncing listener; unbind
 * clears the fields and detaches that listener. Only the container is kept here, since it is the
 * only view whose listener must be removed later.
 */
package com.lorrilio.medical.mine.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemMyDoctor_ViewBinding<T extends ItemMyDoctor> implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  protected T target;

  private View itemMydoctorView;

  @UiThread
  public ItemMyDoctor_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the SimpleDraweeView or
    // TextView the field declares.
    target.dv_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.dv_doctor_avatar, "field 'dv_doctor_avatar'", SimpleDraweeView.class);
    target.txt_doc_name = Utils.findRequiredViewAsType(source, R.id.txt_doc_name, "field 'txt_doc_name'", TextView.class);
    target.txt_doc_title = Utils.findRequiredViewAsType(source, R.id.txt_doc_title, "field 'txt_doc_title'", TextView.class);
    target.txt_doc_section = Utils.findRequiredViewAsType(source, R.id.txt_doc_section, "field 'txt_doc_section'", TextView.class);
    target.tx_doc_introduction = Utils.findRequiredViewAsType(source, R.id.tx_doc_introduction, "field 'tx_doc_introduction'", TextView.class);
    // The container has no field on the item; it is found only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.item_mydoctor, "method 'goToDoctorDetail'");
    itemMydoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDoctorDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dv_doctor_avatar = null;
    target.txt_doc_name = null;
    target.txt_doc_title = null;
    target.txt_doc_section = null;
    target.tx_doc_introduction = null;

    // Detaching the listener stops the kept view from calling goToDoctorDetail on a cleared item.
    itemMydoctorView.setOnClickListener(null);
    itemMydoctorView = null;

    this.target = null;
  }
}
