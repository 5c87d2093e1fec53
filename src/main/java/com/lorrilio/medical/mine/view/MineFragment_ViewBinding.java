/*
 * Connects views in the fragment's layout to MineFragment: eight views are assigned to fields on
 * the fragment, and nineteen views get click listeners that call a fragment method. The
 * constructor does every lookup at once. It throws as soon as a required id is missing or has the
 * wrong type, so a layout mismatch fails at bind time, not on the first click. Each clickable view
 * is also kept in a field here, so unbind() can detach its listener and drop every reference in
 * one pass. unbind() works once per binding; a second call throws.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

/**
 * Holds the bound fragment in target, typed as T so any MineFragment subclass can be bound; after
 * unbind() target is null, and that null is what marks a cleared binding.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * The fields from here to llWebshopOrderView keep each view that has a click listener. Only the
   * avatar and user name are also fragment fields, so without these references unbind() could not
   * reach the other views to remove their listeners.
   */
  private View dvUserAvatarView;

  private View txUserNameView;

  private View llAddressManageView;

  private View llCallView;

  private View llAppointmentsView;

  private View imgBtnMessageView;

  private View imgBtnSettingView;

  private View llPointsView;

  private View llMyQasView;

  private View llMyDoctorView;

  private View llMyAppointmentListView;

  private View llAppBookedView;

  private View llAppForserviceView;

  private View llAppTocommentView;

  private View llAppCompleteView;

  private View llMyCardListView;

  private View llFeedbackView;

  private View llProfileManageView;

  private View llWebshopOrderView;

  /**
   * Touches views, so it runs on the main thread; source is the root searched for every id, and
   * target receives every field assignment below.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is looked up once for both a field and a click method; the description string
    // names both and only appears in the exception thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.dv_user_avatar, "field 'dv_user_avatar' and method 'gotoMyProfile'");
    // castView checks the class separately, so a view with the right id but a type other than
    // SimpleDraweeView fails here with a message naming the field.
    target.dv_user_avatar = Utils.castView(view, R.id.dv_user_avatar, "field 'dv_user_avatar'", SimpleDraweeView.class);
    dvUserAvatarView = view;
    // After one click, DebouncingOnClickListener ignores further clicks from any such listener
    // until a re-enable task posted to the main thread has run, so a fast double tap calls
    // gotoMyProfile once; the anonymous listener captures target, which is why unbind() detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyProfile();
      }
    });
    // Views with no click method are found and cast in one call and are not kept here, since
    // unbind() only needs to null them on the fragment.
    target.tx_user_points = Utils.findRequiredViewAsType(source, R.id.tx_user_points, "field 'tx_user_points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_user_name, "field 'tx_user_name' and method 'login'");
    target.tx_user_name = Utils.castView(view, R.id.tx_user_name, "field 'tx_user_name'", TextView.class);
    txUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.txt_count_booked = Utils.findRequiredViewAsType(source, R.id.txt_count_booked, "field 'txt_count_booked'", TextView.class);
    target.txt_count_complete = Utils.findRequiredViewAsType(source, R.id.txt_count_complete, "field 'txt_count_complete'", TextView.class);
    target.txt_count_forservice = Utils.findRequiredViewAsType(source, R.id.txt_count_forservice, "field 'txt_count_forservice'", TextView.class);
    target.txt_count_tocomment = Utils.findRequiredViewAsType(source, R.id.txt_count_tocomment, "field 'txt_count_tocomment'", TextView.class);
    target.item_recyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'item_recyclerview'", RecyclerView.class);
    // From here on each view is bound only to a method: the fragment has no field for it, and the
    // reference is stored solely so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_address_manage, "method 'manageAddress'");
    llAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'gotoCall'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointments, "method 'gotoAppointmentsList'");
    llAppointmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAppointmentsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_message, "method 'gotoMessage'");
    imgBtnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_setting, "method 'gotoSetting'");
    imgBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points, "method 'gotoPoints'");
    llPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPoints();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myQas, "method 'gotoMyQuestionList'");
    llMyQasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyQuestionList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myDoctor, "method 'gotoMyDoctorList'");
    llMyDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyDoctorList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_appointment_list, "method 'gotoMyAppointmentList'");
    llMyAppointmentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyAppointmentList();
      }
    });
    // The four status rows (booked, for-service, to-comment, complete) each call their own
    // no-argument method, suffixed _0 to _3, rather than one method taking an index.
    view = Utils.findRequiredView(source, R.id.ll_app_booked, "method 'gotoMyAppointmentList_0'");
    llAppBookedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyAppointmentList_0();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_forservice, "method 'gotoMyAppointmentList_1'");
    llAppForserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyAppointmentList_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_tocomment, "method 'gotoMyAppointmentList_2'");
    llAppTocommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyAppointmentList_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_complete, "method 'gotoMyAppointmentList_3'");
    llAppCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyAppointmentList_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_card_list, "method 'gotoMyCardList'");
    llMyCardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'gotoFeedBack'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile_manage, "method 'gotoProfile'");
    llProfileManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_webshop_order, "method 'orderStatusList'");
    llWebshopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderStatusList();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local first means the check and the clears below use the same
    // reference. A repeated unbind() stops here with IllegalStateException, not a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the fragment object outlive its views without holding on to the old view
    // tree.
    target.dv_user_avatar = null;
    target.tx_user_points = null;
    target.tx_user_name = null;
    target.txt_count_booked = null;
    target.txt_count_complete = null;
    target.txt_count_forservice = null;
    target.txt_count_tocomment = null;
    target.item_recyclerview = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to target, so a view kept elsewhere no longer keeps the fragment reachable or calls into
    // it.
    dvUserAvatarView.setOnClickListener(null);
    dvUserAvatarView = null;
    txUserNameView.setOnClickListener(null);
    txUserNameView = null;
    llAddressManageView.setOnClickListener(null);
    llAddressManageView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llAppointmentsView.setOnClickListener(null);
    llAppointmentsView = null;
    imgBtnMessageView.setOnClickListener(null);
    imgBtnMessageView = null;
    imgBtnSettingView.setOnClickListener(null);
    imgBtnSettingView = null;
    llPointsView.setOnClickListener(null);
    llPointsView = null;
    llMyQasView.setOnClickListener(null);
    llMyQasView = null;
    llMyDoctorView.setOnClickListener(null);
    llMyDoctorView = null;
    llMyAppointmentListView.setOnClickListener(null);
    llMyAppointmentListView = null;
    llAppBookedView.setOnClickListener(null);
    llAppBookedView = null;
    llAppForserviceView.setOnClickListener(null);
    llAppForserviceView = null;
    llAppTocommentView.setOnClickListener(null);
    llAppTocommentView = null;
    llAppCompleteView.setOnClickListener(null);
    llAppCompleteView = null;
    llMyCardListView.setOnClickListener(null);
    llMyCardListView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llProfileManageView.setOnClickListener(null);
    llProfileManageView = null;
    llWebshopOrderView.setOnClickListener(null);
    llWebshopOrderView = null;

    // Done last; this null is the state that the check at the top tests for.
    this.target = null;
  }
}
