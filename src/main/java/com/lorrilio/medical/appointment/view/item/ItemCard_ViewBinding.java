/*
 * ButterKnife binding for ItemCard that looks up the picture, title, description and price views
 * and routes clicks on item_shop_good to checkGoodsDetail. Each binding instance serves one
 * target. After unbind it holds no references and cannot be used again.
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

public class ItemCard_ViewBinding<T extends ItemCard> implements Unbinder {
  protected T target;

  private View view2131624434;

  @UiThread
  public ItemCard_ViewBinding(final T target, View source) {
    this.target = target;

    // All four views must exist in source with the declared types. A missing or mismatched one
    // fails construction before any click listener is set.
    target.img_shop_pic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'img_shop_pic'", SimpleDraweeView.class);
    target.tx_good_title = Utils.findRequiredViewAsType(source, R.id.tx_good_title, "field 'tx_good_title'", TextView.class);
    target.tx_good_desc = Utils.findRequiredViewAsType(source, R.id.tx_good_desc, "field 'tx_good_desc'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_shop_good, "method 'checkGoodsDetail'");
    view2131624434 = view;
    // Clicks are debounced, so repeated quick taps open the detail page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkGoodsDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_shop_pic = null;
    target.tx_good_title = null;
    target.tx_good_desc = null;
    target.tx_good_price = null;

    view2131624434.setOnClickListener(null);
    view2131624434 = null;

    this.target = null;
  }
}
