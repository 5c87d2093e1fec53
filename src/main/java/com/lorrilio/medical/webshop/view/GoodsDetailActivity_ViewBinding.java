/*
 * Connects GoodsDetailActivity's annotated fields to views found by id under a given root view,
 * and attaches its two click handlers. The constructor looks up each view as a required view of
 * its declared type and assigns it to the target. It keeps the two clickable views in
 * view2131624193 and view2131624191 so that unbind can remove their listeners. unbind clears every
 * field and listener and then marks the binding as released, so a second call throws. Clicks pass
 * through DebouncingOnClickListener, which holds back rapid repeat taps.
 */
package com.lorrilio.medical.webshop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.webshop.view.item.BuyBottomBar;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  private View view2131624193;

  private View view2131624191;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type.
    // The quoted description names the field in that error.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", ListView.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", ViewGroup.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.txt_good_name = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txt_good_name'", TextView.class);
    target.txt_good_specification = Utils.findRequiredViewAsType(source, R.id.txt_good_specification, "field 'txt_good_specification'", TextView.class);
    target.txt_good_suitPeople = Utils.findRequiredViewAsType(source, R.id.txt_good_suitPeople, "field 'txt_good_suitPeople'", TextView.class);
    target.txt_good_price = Utils.findRequiredViewAsType(source, R.id.txt_good_price, "field 'txt_good_price'", TextView.class);
    target.txt_good_saleAmount = Utils.findRequiredViewAsType(source, R.id.txt_good_saleAmount, "field 'txt_good_saleAmount'", TextView.class);
    target.txt_good_commentCount = Utils.findRequiredViewAsType(source, R.id.txt_good_commentCount, "field 'txt_good_commentCount'", TextView.class);
    target.txt_good_commentPersent = Utils.findRequiredViewAsType(source, R.id.txt_good_commentPersent, "field 'txt_good_commentPersent'", TextView.class);
    target.txt_good_introductions = Utils.findRequiredViewAsType(source, R.id.txt_good_introductions, "field 'txt_good_introductions'", TextView.class);
    // This view is needed both as the btn_good_see_all field and as the click source for
    // seeAllGoodIntr, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_good_see_all, "field 'btn_good_see_all' and method 'seeAllGoodIntr'");
    target.btn_good_see_all = Utils.castView(view, R.id.btn_good_see_all, "field 'btn_good_see_all'", TextView.class);
    // Kept only so unbind can remove the listener later.
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllGoodIntr();
      }
    });
    target.goods_default_bg = Utils.findRequiredViewAsType(source, R.id.goods_default_bg, "field 'goods_default_bg'", ImageView.class);
    target.buy_bottom_bar = Utils.findRequiredViewAsType(source, R.id.buy_bottom_bar, "field 'buy_bottom_bar'", BuyBottomBar.class);
    // Bound only for its click; no field on the activity holds this view.
    view = Utils.findRequiredView(source, R.id.txt_good_commentAll, "method 'seeAllComment'");
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.comment_list = null;
    target.indicators = null;
    target.title_bar = null;
    target.txt_good_name = null;
    target.txt_good_specification = null;
    target.txt_good_suitPeople = null;
    target.txt_good_price = null;
    target.txt_good_saleAmount = null;
    target.txt_good_commentCount = null;
    target.txt_good_commentPersent = null;
    target.txt_good_introductions = null;
    target.btn_good_see_all = null;
    target.goods_default_bg = null;
    target.buy_bottom_bar = null;

    // Removing the listeners drops the anonymous classes' references to target, which would
    // otherwise keep the activity reachable through the views.
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;

    // Marks the binding as released. Any later unbind throws.
    this.target = null;
  }
}
