/*
 * Connects CardDetailActivity's annotated fields to the views in its layout, and clears them again
 * in unbind. The constructor looks up each id under source, checks its type and stores it in the
 * target. The activity sets its own click listener in init, so only fields are bound here and
 * unbind has no listeners to detach.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class CardDetailActivity_ViewBinding<T extends CardDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's class differs, and the message names
    // the field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tx_card_number = Utils.findRequiredViewAsType(source, R.id.tx_card_number, "field 'tx_card_number'", TextView.class);
    target.tx_card_type = Utils.findRequiredViewAsType(source, R.id.tx_card_type, "field 'tx_card_type'", TextView.class);
    target.tx_card_status = Utils.findRequiredViewAsType(source, R.id.tx_card_status, "field 'tx_card_status'", TextView.class);
    target.tx_good_title = Utils.findRequiredViewAsType(source, R.id.tx_good_title, "field 'tx_good_title'", TextView.class);
    target.tx_card_exp = Utils.findRequiredViewAsType(source, R.id.tx_card_exp, "field 'tx_card_exp'", TextView.class);
    target.tx_card_times = Utils.findRequiredViewAsType(source, R.id.tx_card_times, "field 'tx_card_times'", TextView.class);
    target.tx_good_price = Utils.findRequiredViewAsType(source, R.id.tx_good_price, "field 'tx_good_price'", TextView.class);
    target.tx_card_patient_info = Utils.findRequiredViewAsType(source, R.id.tx_card_patient_info, "field 'tx_card_patient_info'", TextView.class);
    target.img_shop_pic = Utils.findRequiredViewAsType(source, R.id.img_shop_pic, "field 'img_shop_pic'", SimpleDraweeView.class);
    target.ll_card_desc = Utils.findRequiredViewAsType(source, R.id.ll_card_desc, "field 'll_card_desc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is cleared last, so the first call runs to the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.tx_card_number = null;
    target.tx_card_type = null;
    target.tx_card_status = null;
    target.tx_good_title = null;
    target.tx_card_exp = null;
    target.tx_card_times = null;
    target.tx_good_price = null;
    target.tx_card_patient_info = null;
    target.img_shop_pic = null;
    target.ll_card_desc = null;

    this.target = null;
  }
}
