/*
 * Connects QuestionDetailActivity's annotated fields and click handlers to views under a given
 * root view, and undoes that on unbind. The constructor looks up each required view by id and
 * assigns the four fields. It also hooks the back image and the answer button to onBackClick and
 * selectAnswer through debouncing listeners. The two clickable views are kept so that unbind can
 * detach their listeners.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class QuestionDetailActivity_ViewBinding<T extends QuestionDetailActivity> implements Unbinder {
  protected T target;

  private View view2131624447;

  private View view2131624286;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must keep these ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.let_me_answer = Utils.findRequiredViewAsType(source, R.id.let_me_answer, "field 'let_me_answer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back_img, "method 'onBackClick'");
    view2131624447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer, "method 'selectAnswer'");
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAnswer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.title_bar = null;
    target.let_me_answer = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131624447.setOnClickListener(null);
    view2131624447 = null;
    view2131624286.setOnClickListener(null);
    view2131624286 = null;

    this.target = null;
  }
}
