/*
 * Connects the annotated fields and click methods of AppointmentDetailActivity to views inside a
 * given root view, and undoes the link on unbind. The constructor looks up each id with
 * Butterknife's required-view helpers, casts the view to the field's type and stores it on the
 * target. The tab buttons and the comment button also get click listeners that call the activity's
 * handler methods. These three views are also kept in fields of their own, so unbind can remove
 * their listeners after clearing the target's view fields. Construction must come before unbind,
 * and unbind may run once.
 */
package com.lorrilio.medical.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.RatingBar;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.item.ItemAddressOption;
import com.lorrilio.medical.appointment.view.item.ItemCard;

public class AppointmentDetailActivity_ViewBinding<T extends AppointmentDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener after the target's field has been set to
   * null.
   */
  private View viewBtnAppointmentDetail;

  private View viewBtnApmStatus;

  private View viewBtnUserComment;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if its id is
   * missing from source or the view has another type, so a layout change that drops a view fails
   * here rather than later.
   */
  @UiThread
  public AppointmentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tx_apm_number = Utils.findRequiredViewAsType(source, R.id.tx_apm_number, "field 'tx_apm_number'", TextView.class);
    // For views with a click handler, the raw view is fetched first so the same object can be cast
    // for the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_appointment_detail, "field 'btn_appointment_detail' and method 'selectApmDetailTab'");
    target.btn_appointment_detail = Utils.castView(view, R.id.btn_appointment_detail, "field 'btn_appointment_detail'", TextView.class);
    viewBtnAppointmentDetail = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls selectApmDetailTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectApmDetailTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apm_status, "field 'btn_apm_status' and method 'selectApmStatusTab'");
    target.btn_apm_status = Utils.castView(view, R.id.btn_apm_status, "field 'btn_apm_status'", TextView.class);
    viewBtnApmStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectApmStatusTab();
      }
    });
    // The underline views are stored as plain View, so no cast is needed.
    target.bottom_line_apm_detail = Utils.findRequiredView(source, R.id.bottom_line_apm_detail, "field 'bottom_line_apm_detail'");
    target.bottom_line_apm_status = Utils.findRequiredView(source, R.id.bottom_line_apm_status, "field 'bottom_line_apm_status'");
    target.page_apm_detail = Utils.findRequiredViewAsType(source, R.id.page_apm_detail, "field 'page_apm_detail'", RelativeLayout.class);
    target.page_apm_status_list = Utils.findRequiredViewAsType(source, R.id.page_apm_status_list, "field 'page_apm_status_list'", RelativeLayout.class);
    target.bottom_status_bar = Utils.findRequiredViewAsType(source, R.id.bottom_status_bar, "field 'bottom_status_bar'", RelativeLayout.class);
    target.item_card = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'item_card'", ItemCard.class);
    target.item_post_address = Utils.findRequiredViewAsType(source, R.id.item_post_address, "field 'item_post_address'", ItemAddressOption.class);
    target.tx_service_type = Utils.findRequiredViewAsType(source, R.id.tx_service_type, "field 'tx_service_type'", TextView.class);
    target.tx_select_time = Utils.findRequiredViewAsType(source, R.id.tx_select_time, "field 'tx_select_time'", TextView.class);
    target.tx_patient_name = Utils.findRequiredViewAsType(source, R.id.tx_patient_name, "field 'tx_patient_name'", TextView.class);
    target.patient_number = Utils.findRequiredViewAsType(source, R.id.patient_number, "field 'patient_number'", EditText.class);
    target.tx_select_address = Utils.findRequiredViewAsType(source, R.id.tx_select_address, "field 'tx_select_address'", TextView.class);
    target.tx_card_number = Utils.findRequiredViewAsType(source, R.id.tx_card_number, "field 'tx_card_number'", TextView.class);
    target.tx_apm_status = Utils.findRequiredViewAsType(source, R.id.tx_apm_status, "field 'tx_apm_status'", TextView.class);
    target.tx_apm_create_time = Utils.findRequiredViewAsType(source, R.id.tx_apm_create_time, "field 'tx_apm_create_time'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.checkbox_select_address = Utils.findRequiredViewAsType(source, R.id.checkbox_select_address, "field 'checkbox_select_address'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_user_comment, "field 'btn_user_comment' and method 'apmComment'");
    target.btn_user_comment = Utils.castView(view, R.id.btn_user_comment, "field 'btn_user_comment'", TextView.class);
    viewBtnUserComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apmComment();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.handle_commnet_content = Utils.findRequiredViewAsType(source, R.id.handle_commnet_content, "field 'handle_commnet_content'", LinearLayout.class);
    target.comment_rating_bar = Utils.findRequiredViewAsType(source, R.id.comment_rating_bar, "field 'comment_rating_bar'", RatingBar.class);
    target.tx_comment_content = Utils.findRequiredViewAsType(source, R.id.tx_comment_content, "field 'tx_comment_content'", TextView.class);
  }

  /**
   * Clears every view field on the target and detaches the three click listeners, so the activity
   * no longer holds the old view tree or receives its click events.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_apm_number = null;
    target.btn_appointment_detail = null;
    target.btn_apm_status = null;
    target.bottom_line_apm_detail = null;
    target.bottom_line_apm_status = null;
    target.page_apm_detail = null;
    target.page_apm_status_list = null;
    target.bottom_status_bar = null;
    target.item_card = null;
    target.item_post_address = null;
    target.tx_service_type = null;
    target.tx_select_time = null;
    target.tx_patient_name = null;
    target.patient_number = null;
    target.tx_select_address = null;
    target.tx_card_number = null;
    target.tx_apm_status = null;
    target.tx_apm_create_time = null;
    target.title_bar = null;
    target.checkbox_select_address = null;
    target.btn_user_comment = null;
    target.recycler_view = null;
    target.handle_commnet_content = null;
    target.comment_rating_bar = null;
    target.tx_comment_content = null;

    // Listeners are removed through the saved views because the target's own fields are already
    // null by this point.
    viewBtnAppointmentDetail.setOnClickListener(null);
    viewBtnAppointmentDetail = null;
    viewBtnApmStatus.setOnClickListener(null);
    viewBtnApmStatus = null;
    viewBtnUserComment.setOnClickListener(null);
    viewBtnUserComment = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
