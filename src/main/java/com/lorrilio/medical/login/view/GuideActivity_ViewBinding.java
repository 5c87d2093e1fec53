/*
 * Connects a GuideActivity to its layout. The constructor looks up the start button and the
 * index-hint image, stores them in the activity's fields and routes start-button clicks to
 * startExperience through a debouncing listener. Unbind reverses this and may be called only once.
 */
package com.lorrilio.medical.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View view2131624198;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.guide_ib_start, "field 'guide_ib_start' and method 'startExperience'");
    target.guide_ib_start = Utils.castView(view, R.id.guide_ib_start, "field 'guide_ib_start'", Button.class);
    // The button is also kept here, so unbind can still detach its listener after the activity's
    // field is cleared.
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExperience();
      }
    });
    target.guide_index_hint = Utils.findRequiredViewAsType(source, R.id.guide_index_hint, "field 'guide_index_hint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guide_ib_start = null;
    target.guide_index_hint = null;

    view2131624198.setOnClickListener(null);
    view2131624198 = null;

    this.target = null;
  }
}
