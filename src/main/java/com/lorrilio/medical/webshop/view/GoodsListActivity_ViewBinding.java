/*
 * Binds the filter item and search entrance views of a GoodsListActivity on top of the base list
 * bindings, and nulls them again on unbind.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity_ViewBinding;
import com.lorrilio.medical.webshop.view.item.ItemGoodsFilter;
import com.lorrilio.medical.widget.SearchEntrance;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> extends BaseListActivity_ViewBinding<T> {
  @UiThread
  public GoodsListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the id is absent or not of the given type; the string only names the field in that
    // error.
    target.item_goods_filter = Utils.findRequiredViewAsType(source, R.id.item_goods_filter, "field 'item_goods_filter'", ItemGoodsFilter.class);
    target.search_entrance = Utils.findRequiredViewAsType(source, R.id.search_entrance, "field 'search_entrance'", SearchEntrance.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the two fields can still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    target.item_goods_filter = null;
    target.search_entrance = null;
  }
}
