/*
 * Fills the activity's view fields by looking up each id in the given root view. It attaches
 * ButterKnife's debouncing click listeners that forward the four recording buttons to
 * onRecordStatus and the send button to sendAnswer. Each clickable view is also kept in a field of
 * its own, so unbind can later detach its listener. unbind clears all of this and refuses to run a
 * second time.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it.
 */
public class QuestionAnswerDetailActivity_ViewBinding<T extends QuestionAnswerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This and the four fields below hold the clickable views, so unbind can remove their listeners
   * after the target's own fields are cleared.
   */
  private View view2131624278;

  private View view2131624279;

  private View view2131624277;

  private View view2131624280;

  private View view2131624284;

  @UiThread
  public QuestionAnswerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from the layout or the view has another type;
    // the quoted text names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tx_phone_number = Utils.findRequiredViewAsType(source, R.id.tx_phone_number, "field 'tx_phone_number'", TextView.class);
    target.dv_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.dv_doctor_avatar, "field 'dv_doctor_avatar'", SimpleDraweeView.class);
    target.tx_question = Utils.findRequiredViewAsType(source, R.id.tx_question, "field 'tx_question'", TextView.class);
    target.tx_question_date = Utils.findRequiredViewAsType(source, R.id.tx_question_date, "field 'tx_question_date'", TextView.class);
    // Looked up first and then cast, because the same view is needed both as a typed field and as
    // the holder of the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_start_record, "field 'btn_start_record' and method 'onRecordStatus'");
    target.btn_start_record = Utils.castView(view, R.id.btn_start_record, "field 'btn_start_record'", ImageView.class);
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four recording buttons call the same method, and onRecordStatus tells them apart by
        // view id.
        target.onRecordStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_record, "field 'btn_stop_record' and method 'onRecordStatus'");
    target.btn_stop_record = Utils.castView(view, R.id.btn_stop_record, "field 'btn_stop_record'", ImageView.class);
    view2131624279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_voice_answer, "field 'btn_send_voice_answer' and method 'onRecordStatus'");
    target.btn_send_voice_answer = Utils.castView(view, R.id.btn_send_voice_answer, "field 'btn_send_voice_answer'", TextView.class);
    view2131624277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_voice, "field 'btn_play_voice' and method 'onRecordStatus'");
    target.btn_play_voice = Utils.castView(view, R.id.btn_play_voice, "field 'btn_play_voice'", TextView.class);
    view2131624280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordStatus(p0);
      }
    });
    target.tx_record_seconds = Utils.findRequiredViewAsType(source, R.id.tx_record_seconds, "field 'tx_record_seconds'", TextView.class);
    target.tx_record_time_tips = Utils.findRequiredViewAsType(source, R.id.tx_record_time_tips, "field 'tx_record_time_tips'", TextView.class);
    target.etAnwser = Utils.findRequiredViewAsType(source, R.id.etAnwser, "field 'etAnwser'", EditText.class);
    target.ll_anw_text = Utils.findRequiredViewAsType(source, R.id.ll_anw_text, "field 'll_anw_text'", LinearLayout.class);
    // The send button is a LinearLayout; a tap anywhere on it calls sendAnswer.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendAnswer'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", LinearLayout.class);
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAnswer();
      }
    });
    // The two mode panels are plain lookups without listeners; init switches their visibility.
    target.handle_btn_record = Utils.findRequiredViewAsType(source, R.id.handle_btn_record, "field 'handle_btn_record'", LinearLayout.class);
    target.handle_text_answer = Utils.findRequiredViewAsType(source, R.id.handle_text_answer, "field 'handle_text_answer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing on
    // the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.tx_phone_number = null;
    target.dv_doctor_avatar = null;
    target.tx_question = null;
    target.tx_question_date = null;
    target.btn_start_record = null;
    target.btn_stop_record = null;
    target.btn_send_voice_answer = null;
    target.btn_play_voice = null;
    target.tx_record_seconds = null;
    target.tx_record_time_tips = null;
    target.etAnwser = null;
    target.ll_anw_text = null;
    target.btn_send = null;
    target.handle_btn_record = null;
    target.handle_text_answer = null;

    // Detaching each listener drops its reference to the target, so the views no longer call back
    // into the activity.
    view2131624278.setOnClickListener(null);
    view2131624278 = null;
    view2131624279.setOnClickListener(null);
    view2131624279 = null;
    view2131624277.setOnClickListener(null);
    view2131624277 = null;
    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;

    // Clearing the target last is what the guard at the top checks on the next call.
    this.target = null;
  }
}
