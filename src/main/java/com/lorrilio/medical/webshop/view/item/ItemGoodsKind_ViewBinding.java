package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

/**
 * Binds the icon, name and click handler of an ItemGoodsKind. Each instance serves one bind/unbind
 * cycle.
 */
public class ItemGoodsKind_ViewBinding<T extends ItemGoodsKind> implements Unbinder {
  protected T target;

  private View btnCardTypeView;

  @UiThread
  public ItemGoodsKind_ViewBinding(T target, View source) {
    this.target = target;

    target.sv_type_icon = Utils.findRequiredViewAsType(source, R.id.sv_type_icon, "field 'sv_type_icon'", SimpleDraweeView.class);
    target.tx_type_name = Utils.findRequiredViewAsType(source, R.id.tx_type_name, "field 'tx_type_name'", TextView.class);
    // Throws if the layout has no btn_card_type. The debouncing listener drops rapid repeat
    // clicks.
    View view = Utils.findRequiredView(source, R.id.btn_card_type, "method 'selectTypeGoodsList'");
    btnCardTypeView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sv_type_icon = null;
    target.tx_type_name = null;

    btnCardTypeView.setOnClickListener(null);
    btnCardTypeView = null;

    this.target = null;
  }
}
