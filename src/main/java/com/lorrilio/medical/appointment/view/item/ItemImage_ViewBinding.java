/*
 * Binds the single image view of an image item into its field when constructed, and clears it on
 * unbind. The lookup throws when the id is missing or the view is not a SimpleDraweeView. A second
 * unbind throws, because target is already null.
 */
package com.lorrilio.medical.appointment.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrilio.medical.R;

public class ItemImage_ViewBinding<T extends ItemImage> implements Unbinder {
  protected T target;

  @UiThread
  public ItemImage_ViewBinding(T target, View source) {
    this.target = target;

    target.top_img_shop_pic = Utils.findRequiredViewAsType(source, R.id.top_img_shop_pic, "field 'top_img_shop_pic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_img_shop_pic = null;

    this.target = null;
  }
}
