/*
 * ButterKnife binding for ItemCardKind. It assigns the icon and name views and wires btn_card_type
 * clicks through a debouncing listener to selectTypeGoodsList. unbind clears the fields and the
 * listener once, and a second call throws IllegalStateException.
 */
package com.lorrilio.medical.appointment.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemCardKind_ViewBinding<T extends ItemCardKind> implements Unbinder {
  protected T target;

  private View view2131624432;

  @UiThread
  public ItemCardKind_ViewBinding(final T target, View source) {
    this.target = target;

    target.sv_type_icon = Utils.findRequiredViewAsType(source, R.id.sv_type_icon, "field 'sv_type_icon'", SimpleDraweeView.class);
    target.tx_type_name = Utils.findRequiredViewAsType(source, R.id.tx_type_name, "field 'tx_type_name'", TextView.class);
    View view;
    // The lookup names the target method in its message, so a missing btn_card_type reports which
    // handler could not be bound.
    view = Utils.findRequiredView(source, R.id.btn_card_type, "method 'selectTypeGoodsList'");
    view2131624432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeGoodsList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sv_type_icon = null;
    target.tx_type_name = null;

    // Detaching the listener stops a late click from calling into a target whose view fields have
    // just been set to null.
    view2131624432.setOnClickListener(null);
    view2131624432 = null;

    this.target = null;
  }
}
