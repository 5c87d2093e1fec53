/*
 * Binds the search history screen: the history grid and the search box go into the activity's
 * fields, and a click on the delete button calls cleanHistory. unbind clears the fields, detaches
 * that listener and nulls target, so a second call throws.
 */
package com.lorrilio.medical.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class SearchHistoryActivity_ViewBinding<T extends SearchHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set on the delete button.
   */
  private View view2131230782;

  @UiThread
  public SearchHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'cleanHistory'");
    view2131230782 = view;
    // Debounced, so a quick second tap does not call cleanHistory again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grid_view = null;
    target.edt_search = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;

    this.target = null;
  }
}
