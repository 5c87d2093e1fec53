/*
 * Binds SearchEntrance's two fields to views found in the source view and routes debounced clicks
 * on the search button to toSearchHistoryList. Missing or wrongly typed views make the required
 * lookups throw.
 */
package com.lorrilio.medical.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class SearchEntrance_ViewBinding<T extends SearchEntrance> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the search button.
   */
  private View view2131624590;

  @UiThread
  public SearchEntrance_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search_entarnce, "field 'btn_search_entarnce' and method 'toSearchHistoryList'");
    target.btn_search_entarnce = Utils.castView(view, R.id.btn_search_entarnce, "field 'btn_search_entarnce'", LinearLayout.class);
    view2131624590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchHistoryList();
      }
    });
    target.tx_search_hint = Utils.findRequiredViewAsType(source, R.id.tx_search_hint, "field 'tx_search_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears the fields and the listener once; a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_search_entarnce = null;
    target.tx_search_hint = null;

    view2131624590.setOnClickListener(null);
    view2131624590 = null;

    this.target = null;
  }
}
