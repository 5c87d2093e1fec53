/*
 * Connects CardBindingActivity's annotated fields and click handlers to the views of its inflated
 * layout, and undoes this in unbind. The constructor looks up each id under source, casts the view
 * and writes it straight into the target's fields. It also attaches debounced listeners that
 * forward taps on the patient row and the confirm button to selectPatient and confirm. The two
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class CardBindingActivity_ViewBinding<T extends CardBindingActivity> implements Unbinder {
  protected T target;

  private View view2131624143;

  private View view2131624146;

  @UiThread
  public CardBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and names the field in the message. A layout change therefore fails here rather than
    // as a later null.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.cbox_way10 = Utils.findRequiredViewAsType(source, R.id.cbox_way10, "field 'cbox_way10'", CheckBox.class);
    target.cbox_way20 = Utils.findRequiredViewAsType(source, R.id.cbox_way20, "field 'cbox_way20'", CheckBox.class);
    target.cbox_way30 = Utils.findRequiredViewAsType(source, R.id.cbox_way30, "field 'cbox_way30'", CheckBox.class);
    target.edt_card_active_code = Utils.findRequiredViewAsType(source, R.id.edt_card_active_code, "field 'edt_card_active_code'", EditText.class);
    target.edt_card_number = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edt_card_number'", EditText.class);
    target.edt_card_name = Utils.findRequiredViewAsType(source, R.id.edt_card_name, "field 'edt_card_name'", EditText.class);
    target.edt_card_id = Utils.findRequiredViewAsType(source, R.id.edt_card_id, "field 'edt_card_id'", EditText.class);
    target.tx_card_patient = Utils.findRequiredViewAsType(source, R.id.tx_card_patient, "field 'tx_card_patient'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_card_choose_patient, "method 'selectPatient'");
    view2131624143 = view;
    // DebouncingOnClickListener drops further debounced clicks until its re-enable step has run on
    // the main thread, so a fast double tap does not call selectPatient or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPatient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    view2131624146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.cbox_way10 = null;
    target.cbox_way20 = null;
    target.cbox_way30 = null;
    target.edt_card_active_code = null;
    target.edt_card_number = null;
    target.edt_card_name = null;
    target.edt_card_id = null;
    target.tx_card_patient = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;

    // The listeners call the final target captured in the constructor, not this.target. They must
    // be detached here, or taps would still reach the activity after unbinding.
    view2131624143.setOnClickListener(null);
    view2131624143 = null;
    view2131624146.setOnClickListener(null);
    view2131624146 = null;

    this.target = null;
  }
}
