/*
 * Binds an ItemDoctorDetail's annotated fields and its back click to views inside a given root,
 * and later releases them. The constructor looks up each id under source, writes it into the
 * target's fields, then hooks the go-back image to target.back(). unbind undoes every step and may
 * run only once per binding instance.
 */
package com.lorrilio.medical.answer.view.Item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemDoctorDetail_ViewBinding<T extends ItemDoctorDetail> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View goBackImgView;

  @UiThread
  public ItemDoctorDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // naming the field in the message.
    target.tx_doctor_name = Utils.findRequiredViewAsType(source, R.id.tx_doctor_name, "field 'tx_doctor_name'", TextView.class);
    target.tx_doctor_tip = Utils.findRequiredViewAsType(source, R.id.tx_doctor_tip, "field 'tx_doctor_tip'", TextView.class);
    target.tx_doctor_year = Utils.findRequiredViewAsType(source, R.id.tx_doctor_year, "field 'tx_doctor_year'", TextView.class);
    target.tx_doc_skills = Utils.findRequiredViewAsType(source, R.id.tx_doc_skills, "field 'tx_doc_skills'", TextView.class);
    target.tx_doc_introduction = Utils.findRequiredViewAsType(source, R.id.tx_doc_introduction, "field 'tx_doc_introduction'", TextView.class);
    target.tx_answer_count = Utils.findRequiredViewAsType(source, R.id.tx_answer_count, "field 'tx_answer_count'", TextView.class);
    target.tx_question_times = Utils.findRequiredViewAsType(source, R.id.tx_question_times, "field 'tx_question_times'", TextView.class);
    target.dv_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.dv_doctor_avatar, "field 'dv_doctor_avatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.go_back_img, "method 'back'");
    goBackImgView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_doctor_name = null;
    target.tx_doctor_tip = null;
    target.tx_doctor_year = null;
    target.tx_doc_skills = null;
    target.tx_doc_introduction = null;
    target.tx_answer_count = null;
    target.tx_question_times = null;
    target.dv_doctor_avatar = null;

    // Removing the listener breaks the link from the view back to the target.
    goBackImgView.setOnClickListener(null);
    goBackImgView = null;

    this.target = null;
  }
}
