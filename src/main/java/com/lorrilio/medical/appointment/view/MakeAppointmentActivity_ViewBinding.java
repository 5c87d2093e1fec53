/*
 * Connects MakeAppointmentActivity's annotated fields and click methods to the views of its
 * layout. The constructor finds each view in source, casts it to the field's type and stores it on
 * the target. Six views also get click listeners that call the matching activity method. The
 * clickable views are kept in fields so unbind can detach their listeners and clear every
 * reference, and unbind works only once.
 */
package com.lorrilio.medical.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.item.ItemAddressOption;
import com.lorrilio.medical.appointment.view.item.ItemCard;

public class MakeAppointmentActivity_ViewBinding<T extends MakeAppointmentActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener. They stay set
   * until then.
   */
  private View view2131624320;

  private View view2131624324;

  private View view2131624228;

  private View view2131624321;

  private View view2131624318;

  private View view2131624227;

  @UiThread
  public MakeAppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout mismatch fails at binding time rather than later.
    target.tx_patient_name = Utils.findRequiredViewAsType(source, R.id.tx_patient_name, "field 'tx_patient_name'", TextView.class);
    target.tx_card_number = Utils.findRequiredViewAsType(source, R.id.tx_card_number, "field 'tx_card_number'", TextView.class);
    target.tx_service_type = Utils.findRequiredViewAsType(source, R.id.tx_service_type, "field 'tx_service_type'", TextView.class);
    // This view is both a bound field and a click target: it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tx_select_time, "field 'tx_select_time' and method 'selectTime'");
    target.tx_select_time = Utils.castView(view, R.id.tx_select_time, "field 'tx_select_time'", TextView.class);
    view2131624320 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // calls selectTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.item_card = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'item_card'", ItemCard.class);
    target.patient_number = Utils.findRequiredViewAsType(source, R.id.patient_number, "field 'patient_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_select_address, "field 'tx_select_address' and method 'selectServiceAddress'");
    target.tx_select_address = Utils.castView(view, R.id.tx_select_address, "field 'tx_select_address'", TextView.class);
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectServiceAddress();
      }
    });
    target.checkbox_select_address = Utils.findRequiredViewAsType(source, R.id.checkbox_select_address, "field 'checkbox_select_address'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_select_report_address, "field 'btn_select_report_address' and method 'selectReportAddress'");
    target.btn_select_report_address = Utils.castView(view, R.id.btn_select_report_address, "field 'btn_select_report_address'", ItemAddressOption.class);
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReportAddress();
      }
    });
    // This button has no field on the activity. Only the listener is attached, and the view is
    // kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_select_patient, "method 'selectPatient'");
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPatient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_service_type, "method 'selectServiceWay'");
    view2131624318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectServiceWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_appointment_now, "method 'makeAppointment'");
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap here runs makeAppointment's checks and submission.
        target.makeAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guarding on target makes a second unbind fail at once instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_patient_name = null;
    target.tx_card_number = null;
    target.tx_service_type = null;
    target.tx_select_time = null;
    target.title_bar = null;
    target.item_card = null;
    target.patient_number = null;
    target.tx_select_address = null;
    target.checkbox_select_address = null;
    target.btn_select_report_address = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that capture target.
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624318.setOnClickListener(null);
    view2131624318 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;

    this.target = null;
  }
}
