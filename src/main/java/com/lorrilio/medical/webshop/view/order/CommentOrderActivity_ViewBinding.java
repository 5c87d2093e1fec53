/*
 * Binds CommentOrderActivity's annotated fields and its click handler to views found in the given
 * root. The constructor looks up the list container, title bar and rating bar by id and routes
 * taps on the commit button to commitComment through a DebouncingOnClickListener, which ignores
 * rapid repeat taps. unbind nulls those fields, detaches the listener and clears target, so a
 * second call throws IllegalStateException.
 */
package com.lorrilio.medical.webshop.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.RatingBar;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class CommentOrderActivity_ViewBinding<T extends CommentOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the commit button's listener.
   */
  private View view2131624155;

  @UiThread
  public CommentOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type.
    target.ll_goods_comment_list = Utils.findRequiredViewAsType(source, R.id.ll_goods_comment_list, "field 'll_goods_comment_list'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.rating_bar_total_comment = Utils.findRequiredViewAsType(source, R.id.rating_bar_total_comment, "field 'rating_bar_total_comment'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_comment, "method 'commitComment'");
    view2131624155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_goods_comment_list = null;
    target.title_bar = null;
    target.rating_bar_total_comment = null;

    view2131624155.setOnClickListener(null);
    view2131624155 = null;

    this.target = null;
  }
}
