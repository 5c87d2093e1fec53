/*
 * Connects a QuickQuestionActivity's annotated view fields and its three click handlers to views
 * under a root. The constructor fills sixteen fields by id, then wires ll_select_doctor to
 * selectDoctor, btn_confirm to startAsk and ll_select_type to selectType through debouncing
 * listeners. unbind clears those fields, detaches all three listeners and nulls the target, and a
 * second call throws.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class QuickQuestionActivity_ViewBinding<T extends QuickQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * The three click-target views are kept only so unbind can remove their listeners; the confirm
   * button and type selector have no field on the activity.
   */
  private View llSelectDoctorView;

  private View btnConfirmView;

  private View llSelectTypeView;

  @UiThread
  public QuickQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from
    // source or holds another view type, so the layout must contain all of these ids.
    target.cbox_private = Utils.findRequiredViewAsType(source, R.id.cbox_private, "field 'cbox_private'", CheckBox.class);
    target.cbox_doctor = Utils.findRequiredViewAsType(source, R.id.cbox_doctor, "field 'cbox_doctor'", CheckBox.class);
    target.edt_question = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edt_question'", EditText.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The type and doctor selector images are SimpleDraweeView fields, looked up the same way as
    // the text views.
    target.btn_select_type = Utils.findRequiredViewAsType(source, R.id.btn_select_type, "field 'btn_select_type'", SimpleDraweeView.class);
    target.btn_select_doctor = Utils.findRequiredViewAsType(source, R.id.btn_select_doctor, "field 'btn_select_doctor'", SimpleDraweeView.class);
    target.tx_type_name = Utils.findRequiredViewAsType(source, R.id.tx_type_name, "field 'tx_type_name'", TextView.class);
    target.tx_type_tip = Utils.findRequiredViewAsType(source, R.id.tx_type_tip, "field 'tx_type_tip'", TextView.class);
    target.tx_doctor_name = Utils.findRequiredViewAsType(source, R.id.tx_doctor_name, "field 'tx_doctor_name'", TextView.class);
    target.tx_doctor_tip = Utils.findRequiredViewAsType(source, R.id.tx_doctor_tip, "field 'tx_doctor_tip'", TextView.class);
    target.txt_point = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txt_point'", TextView.class);
    target.txt_point1 = Utils.findRequiredViewAsType(source, R.id.txt_point1, "field 'txt_point1'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    // ll_select_doctor is both a field and a click target, so it is found once untyped, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_doctor, "field 'll_select_doctor' and method 'selectDoctor'");
    target.ll_select_doctor = Utils.castView(view, R.id.ll_select_doctor, "field 'll_select_doctor'", LinearLayout.class);
    llSelectDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDoctor();
      }
    });
    target.rlOnlyDoctor = Utils.findRequiredViewAsType(source, R.id.rl_only_doctor, "field 'rlOnlyDoctor'", RelativeLayout.class);
    target.txtShowPoint = Utils.findRequiredViewAsType(source, R.id.txt_show_point, "field 'txtShowPoint'", TextView.class);
    // btn_confirm is looked up only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'startAsk'");
    btnConfirmView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so a
    // quick double tap fires startAsk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAsk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'selectType'");
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbox_private = null;
    target.cbox_doctor = null;
    target.edt_question = null;
    target.title_bar = null;
    target.btn_select_type = null;
    target.btn_select_doctor = null;
    target.tx_type_name = null;
    target.tx_type_tip = null;
    target.tx_doctor_name = null;
    target.tx_doctor_tip = null;
    target.txt_point = null;
    target.txt_point1 = null;
    target.ll_type = null;
    target.ll_select_doctor = null;
    target.rlOnlyDoctor = null;
    target.txtShowPoint = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into a cleared activity.
    llSelectDoctorView.setOnClickListener(null);
    llSelectDoctorView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;

    // Nulling the target last is what makes a later unbind throw.
    this.target = null;
  }
}
