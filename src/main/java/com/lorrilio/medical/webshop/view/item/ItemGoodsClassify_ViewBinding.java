/*
 * Assigns ItemGoodsClassify's grid and header fields from views found by id under the source view,
 * and clears them again in unbind(). Each lookup fails if its id is absent or the view has the
 * wrong type, so the layout must contain both. Because unbind() nulls target first, a second call
 * throws instead of doing nothing.
 */
package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;
import com.lorrilio.medical.widget.FilterGridView;

public class ItemGoodsClassify_ViewBinding<T extends ItemGoodsClassify> implements Unbinder {
  protected T target;

  @UiThread
  public ItemGoodsClassify_ViewBinding(T target, View source) {
    this.target = target;

    target.gv_goods_classify = Utils.findRequiredViewAsType(source, R.id.gv_goods_classify, "field 'gv_goods_classify'", FilterGridView.class);
    target.tx_classify_name = Utils.findRequiredViewAsType(source, R.id.tx_classify_name, "field 'tx_classify_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_goods_classify = null;
    target.tx_classify_name = null;
  }
}
