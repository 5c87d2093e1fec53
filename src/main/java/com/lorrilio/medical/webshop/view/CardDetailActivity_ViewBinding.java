/*
 * Binds CardDetailActivity's four view fields and its two button handlers to a root view, and
 * undoes that in unbind. The constructor finds each view by id, failing if one is missing or of
 * the wrong type. It routes the buy and appointment clicks through debouncing listeners that drop
 * rapid repeat taps. unbind clears the fields, detaches both listeners and drops the target, so it
 * can be called only once.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.view.item.BuyBottomBar;

public class CardDetailActivity_ViewBinding<T extends CardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the buy-now button's listener.
   */
  private View view2131624150;

  /**
   * Kept for the same reason, for the appointment button.
   */
  private View view2131624151;

  @UiThread
  public CardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.car_detail_webview, "field 'mWebView'", WebView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.buy_bottom_bar = Utils.findRequiredViewAsType(source, R.id.buy_bottom_bar, "field 'buy_bottom_bar'", BuyBottomBar.class);
    target.appointment_bottom_bar = Utils.findRequiredViewAsType(source, R.id.appointment_bottom_bar, "field 'appointment_bottom_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_card_buy_now, "method 'cardBuyNow'");
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_appointment, "method 'cardMakeAppointment'");
    view2131624151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardMakeAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.title_bar = null;
    target.buy_bottom_bar = null;
    target.appointment_bottom_bar = null;

    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624151.setOnClickListener(null);
    view2131624151 = null;

    this.target = null;
  }
}
