package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.RatingBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.item.ItemOrderGoods;

/**
 * Binds the three child views of ItemOrderGoodsComment. No click listeners are installed, so
 * unbind only clears fields.
 */
public class ItemOrderGoodsComment_ViewBinding<T extends ItemOrderGoodsComment> implements Unbinder {
  protected T target;

  @UiThread
  public ItemOrderGoodsComment_ViewBinding(T target, View source) {
    this.target = target;

    target.item_order_goods = Utils.findRequiredViewAsType(source, R.id.item_order_goods, "field 'item_order_goods'", ItemOrderGoods.class);
    target.edt_goods_comment_content = Utils.findRequiredViewAsType(source, R.id.edt_goods_comment_content, "field 'edt_goods_comment_content'", EditText.class);
    target.comment_rating_bar = Utils.findRequiredViewAsType(source, R.id.comment_rating_bar, "field 'comment_rating_bar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_order_goods = null;
    target.edt_goods_comment_content = null;
    target.comment_rating_bar = null;

    this.target = null;
  }
}
