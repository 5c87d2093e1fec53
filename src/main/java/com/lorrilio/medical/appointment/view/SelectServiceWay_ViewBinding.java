/*
 * Connects a SelectServiceWay instance to its inflated views. The constructor finds the title bar
 * and both service-type buttons in the source view, failing if any of them is missing. It then
 * sends each button's clicks to the matching select method on the activity. unbind reverses all of
 * this and may run only once.
 */
package com.lorrilio.medical.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class SelectServiceWay_ViewBinding<T extends SelectServiceWay> implements Unbinder {
  protected T target;

  /**
   * The buttons are kept so that unbind can detach their listeners.
   */
  private View view2131624308;

  private View view2131624309;

  @UiThread
  public SelectServiceWay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_service_type_home, "method 'selectServiceTypeHome'");
    view2131624308 = view;
    // The debouncing listener stops a quick double tap from calling the select method, and with it
    // setResult and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectServiceTypeHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_type_shop, "method 'selectServiceTypeShop'");
    view2131624309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectServiceTypeShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;

    view2131624308.setOnClickListener(null);
    view2131624308 = null;
    view2131624309.setOnClickListener(null);
    view2131624309 = null;

    this.target = null;
  }
}
