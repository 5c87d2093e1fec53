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
 * Binds six display fields and two click targets of an ItemGoods. findRequired* throws if any id
 * is missing or has the wrong view type.
 */
public class ItemGoods_ViewBinding<T extends ItemGoods> implements Unbinder {
  protected T target;

  private View dvShopCarView;

  private View itemShopGoodView;

  @UiThread
  public ItemGoods_ViewBinding(T target, View source) {
    this.target = target;

    target.tx_good_title = Utils.findRequiredViewAsType(source, R.id.tx_good_title, "field 'tx_good_title'", TextView.class);
    target.tx_good_desc = Utils.findRequiredViewAsType(source, R.id.tx_good_desc, "field 'tx_good_desc'", TextView.class);
    target.tx_good_guige = Utils.findRequiredViewAsType(source, R.id.tx_good_guige, "field 'tx_good_guige'", TextView.class);
    target.tx_good_salenum = Utils.findRequiredViewAsType(source, R.id.tx_good_salenum, "field 'tx_good_salenum'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    target.img_shop_pic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'img_shop_pic'", SimpleDraweeView.class);
    // dv_shop_car and item_shop_good get separate listeners, and each click calls only its own
    // target method.
    View view = Utils.findRequiredView(source, R.id.dv_shop_car, "method 'addToShopCar'");
    dvShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_shop_good, "method 'checkGoodsDetail'");
    itemShopGoodView = view;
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
    // A null target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tx_good_title = null;
    target.tx_good_desc = null;
    target.tx_good_guige = null;
    target.tx_good_salenum = null;
    target.tx_good_price = null;
    target.img_shop_pic = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold a reference
    // to the target.
    dvShopCarView.setOnClickListener(null);
    dvShopCarView = null;
    itemShopGoodView.setOnClickListener(null);
    itemShopGoodView = null;

    this.target = null;
  }
}
