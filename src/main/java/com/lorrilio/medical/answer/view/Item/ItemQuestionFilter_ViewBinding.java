/*
 * Wires an ItemQuestionFilter's view fields and click handlers to the views under a given root,
 * and undoes that wiring in unbind. The constructor finds each required view by id, casts it to
 * the field's type and stores it on the target. The six filter buttons also get a debouncing click
 * listener that calls the matching handler, and each button is kept in a view field so unbind can
 * detach it. unbind clears the target's fields and listeners and may be called only once.
 */
package com.lorrilio.medical.answer.view.Item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

/**
 * T is bounded by ItemQuestionFilter, so a subclass instance can be bound through the same code.
 */
public class ItemQuestionFilter_ViewBinding<T extends ItemQuestionFilter> implements Unbinder {
  protected T target;

  /**
   * Each of the six view fields keeps one button so unbind can remove the listener set in the
   * constructor; all are nulled afterwards.
   */
  private View view2131624495;

  private View view2131624496;

  private View view2131624497;

  private View view2131624498;

  private View view2131624499;

  private View view2131624500;

  /**
   * Runs on the UI thread; findRequiredView fails with the quoted description when an id is
   * missing under source, so layout ids and field names must stay in step.
   */
  @UiThread
  public ItemQuestionFilter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_filter_by_date, "field 'btn_filter_by_date' and method 'byDate'");
    target.btn_filter_by_date = Utils.castView(view, R.id.btn_filter_by_date, "field 'btn_filter_by_date'", TextView.class);
    view2131624495 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_hot_topic, "field 'btn_filter_by_hot_topic' and method 'byHotTopic'");
    target.btn_filter_by_hot_topic = Utils.castView(view, R.id.btn_filter_by_hot_topic, "field 'btn_filter_by_hot_topic'", TextView.class);
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byHotTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_format, "field 'btn_filter_by_format' and method 'byFormat'");
    target.btn_filter_by_format = Utils.castView(view, R.id.btn_filter_by_format, "field 'btn_filter_by_format'", TextView.class);
    view2131624497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byFormat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_voice, "field 'btn_filter_by_voice' and method 'byVoice'");
    target.btn_filter_by_voice = Utils.castView(view, R.id.btn_filter_by_voice, "field 'btn_filter_by_voice'", TextView.class);
    view2131624498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_text, "field 'btn_filter_by_text' and method 'byText'");
    target.btn_filter_by_text = Utils.castView(view, R.id.btn_filter_by_text, "field 'btn_filter_by_text'", TextView.class);
    view2131624499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_chronic, "field 'btn_filter_by_chronic' and method 'byChronic'");
    target.btn_filter_by_chronic = Utils.castView(view, R.id.btn_filter_by_chronic, "field 'btn_filter_by_chronic'", TextView.class);
    view2131624500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.byChronic();
      }
    });
    // The grid, the layout and the search box have no click handlers, so each is only looked up
    // and cast in one step and kept in no view field.
    target.gv_sub_filter_option = Utils.findRequiredViewAsType(source, R.id.gv_sub_filter_option, "field 'gv_sub_filter_option'", GridView.class);
    target.handle_sub_filter = Utils.findRequiredViewAsType(source, R.id.handle_sub_filter, "field 'handle_sub_filter'", LinearLayout.class);
    target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txt_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so a second call throws instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_filter_by_date = null;
    target.btn_filter_by_hot_topic = null;
    target.btn_filter_by_format = null;
    target.btn_filter_by_voice = null;
    target.btn_filter_by_text = null;
    target.btn_filter_by_chronic = null;
    target.gv_sub_filter_option = null;
    target.handle_sub_filter = null;
    target.txt_search = null;

    // Removing each listener stops the buttons from calling into the target after unbinding; the
    // view field is dropped only after its listener is gone.
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624497.setOnClickListener(null);
    view2131624497 = null;
    view2131624498.setOnClickListener(null);
    view2131624498 = null;
    view2131624499.setOnClickListener(null);
    view2131624499 = null;
    view2131624500.setOnClickListener(null);
    view2131624500 = null;

    this.target = null;
  }
}
