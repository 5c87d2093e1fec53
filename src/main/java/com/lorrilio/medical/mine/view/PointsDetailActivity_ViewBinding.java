/*
 * Binds PointsDetailActivity's five views and its two clickable areas for Butter Knife. The
 * constructor looks up each required view in the source layout and stores it in the matching
 * activity field. It sends taps on the charge area to charge() and taps on the account-detail
 * header to showAndHide(), each through a debouncing listener. unbind nulls the fields, removes
 * both listeners and drops the target, so calling it twice throws IllegalStateException.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class PointsDetailActivity_ViewBinding<T extends PointsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can remove the listeners set on them.
   */
  private View llCharge;

  private View llAccountDetail;

  @UiThread
  public PointsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If any of these views is missing, lookup fails with the quoted field name in its message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.list_transactions = Utils.findRequiredViewAsType(source, R.id.list_transactions, "field 'list_transactions'", ListView.class);
    target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
    target.ll_transactions = Utils.findRequiredViewAsType(source, R.id.ll_transactions, "field 'll_transactions'", LinearLayout.class);
    target.tx_points = Utils.findRequiredViewAsType(source, R.id.tx_points, "field 'tx_points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge, "method 'charge'");
    llCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.charge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_detail, "method 'showAndHide'");
    llAccountDetail = view;
    // Debouncing drops a tap that comes right after another, so a quick double tap toggles the
    // list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAndHide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.list_transactions = null;
    target.img_flag = null;
    target.ll_transactions = null;
    target.tx_points = null;

    // Removing the listeners stops the released views from calling back into the activity.
    llCharge.setOnClickListener(null);
    llCharge = null;
    llAccountDetail.setOnClickListener(null);
    llAccountDetail = null;

    this.target = null;
  }
}
