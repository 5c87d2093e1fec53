/*
 * Binds the nested RecyclerView of an ItemSlowDisease into the item's field and clears it on
 * unbind. The lookup throws if the layout lacks that id or the view is not a RecyclerView. unbind
 * throws once target has been cleared.
 */
package com.lorrilio.medical.home.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemSlowDisease_ViewBinding<T extends ItemSlowDisease> implements Unbinder {
  protected T target;

  @UiThread
  public ItemSlowDisease_ViewBinding(T target, View source) {
    this.target = target;

    target.item_recyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'item_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_recyclerview = null;

    this.target = null;
  }
}
