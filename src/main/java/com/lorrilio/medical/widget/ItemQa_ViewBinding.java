/*
 * Wires an ItemQa to the views inside a given source view: each annotated field gets its view, and
 * debounced clicks on the doctor avatar and on item_view call onDoctorClick and onItemClick. The
 * Utils lookups throw when a required view is missing or has the wrong type, and their description
 * strings name the field or method in that error. unbind reverses everything and clears target, so
 * a second unbind throws.
 */
package com.lorrilio.medical.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemQa_ViewBinding<T extends ItemQa> implements Unbinder {
  /**
   * Set to null by unbind; unbind reads it to tell whether the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the doctor-avatar view so unbind can detach the click listener set on it.
   */
  private View view2131623945;

  /**
   * Holds item_view, which has no field on the target and is kept only so unbind can detach its
   * listener.
   */
  private View view2131624489;

  @UiThread
  public ItemQa_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tx_question = Utils.findRequiredViewAsType(source, R.id.tx_question, "field 'tx_question'", TextView.class);
    // The avatar view is looked up once and used both as a field and as a click source, which is
    // why the lookup and the cast are separate calls.
    view = Utils.findRequiredView(source, R.id.dv_doctor_avatar, "field 'dv_doctor_avatar' and method 'onDoctorClick'");
    target.dv_doctor_avatar = Utils.castView(view, R.id.dv_doctor_avatar, "field 'dv_doctor_avatar'", SimpleDraweeView.class);
    view2131623945 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onDoctorClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoctorClick();
      }
    });
    target.dv_user_avatar = Utils.findRequiredViewAsType(source, R.id.dv_user_avatar, "field 'dv_user_avatar'", SimpleDraweeView.class);
    target.ll_anw = Utils.findRequiredViewAsType(source, R.id.ll_anw, "field 'll_anw'", LinearLayout.class);
    target.ll_anw_time = Utils.findRequiredViewAsType(source, R.id.ll_anw_time, "field 'll_anw_time'", LinearLayout.class);
    target.tx_date = Utils.findRequiredViewAsType(source, R.id.tx_date, "field 'tx_date'", TextView.class);
    target.ll_best = Utils.findRequiredViewAsType(source, R.id.ll_best, "field 'll_best'", LinearLayout.class);
    target.tx_answer_count = Utils.findRequiredViewAsType(source, R.id.tx_answer_count, "field 'tx_answer_count'", TextView.class);
    target.tx_count = Utils.findRequiredViewAsType(source, R.id.tx_count, "field 'tx_count'", TextView.class);
    target.tx_doctor_title = Utils.findRequiredViewAsType(source, R.id.tx_doctor_title, "field 'tx_doctor_title'", TextView.class);
    target.tx_voice_length = Utils.findRequiredViewAsType(source, R.id.tx_voice_length, "field 'tx_voice_length'", TextView.class);
    target.handle_question_content = Utils.findRequiredViewAsType(source, R.id.handle_question_content, "field 'handle_question_content'", LinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.txt_anwContent = Utils.findRequiredViewAsType(source, R.id.txt_anwContent, "field 'txt_anwContent'", TextView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    // The separators are bound as plain View, so no type check or cast is applied.
    target.parting_line = Utils.findRequiredView(source, R.id.parting_line, "field 'parting_line'");
    target.parting_line_detail = Utils.findRequiredView(source, R.id.parting_line_detail, "field 'parting_line_detail'");
    target.voice_volume = Utils.findRequiredViewAsType(source, R.id.voice_volume, "field 'voice_volume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onItemClick'");
    view2131624489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is cleared field by field below; removing the listeners lets the views stop
    // holding the target, and nulling the fields lets the target stop holding the views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_question = null;
    target.dv_doctor_avatar = null;
    target.dv_user_avatar = null;
    target.ll_anw = null;
    target.ll_anw_time = null;
    target.tx_date = null;
    target.ll_best = null;
    target.tx_answer_count = null;
    target.tx_count = null;
    target.tx_doctor_title = null;
    target.tx_voice_length = null;
    target.handle_question_content = null;
    target.ll_text = null;
    target.txt_anwContent = null;
    target.ll_voice = null;
    target.parting_line = null;
    target.parting_line_detail = null;
    target.voice_volume = null;

    view2131623945.setOnClickListener(null);
    view2131623945 = null;
    view2131624489.setOnClickListener(null);
    view2131624489 = null;

    this.target = null;
  }
}
