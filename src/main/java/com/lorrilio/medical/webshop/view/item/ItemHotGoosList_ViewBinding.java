package com.lorrilio.medical.webshop.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

/**
 * Binds the RecyclerView and the btn_hot_goods_list click of an ItemHotGoosList.
 */
public class ItemHotGoosList_ViewBinding<T extends ItemHotGoosList> implements Unbinder {
  protected T target;

  private View btnHotGoodsListView;

  @UiThread
  public ItemHotGoosList_ViewBinding(T target, View source) {
    this.target = target;

    target.item_recyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'item_recyclerview'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_hot_goods_list, "method 'toHotGoodsList'");
    btnHotGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHotGoodsList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_recyclerview = null;

    btnHotGoodsListView.setOnClickListener(null);
    btnHotGoodsListView = null;

    this.target = null;
  }
}
