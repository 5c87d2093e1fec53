/*
 * Connects MainActivity's view fields and tab clicks to a given root view. The constructor looks
 * up the five tab icons and the pager by id and writes them into the target's fields. It then
 * gives each of the five tab containers a debouncing click listener that forwards to onTabClick.
 * The tab views are kept so that unbind can detach those listeners, null the target's fields and
 * drop the target; a second unbind throws.
 */
package com.lorrilio.medical.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Tab container views held only so unbind can remove their listeners.
   */
  private View mainTab1View;

  private View mainTab2View;

  private View mainTab3View;

  private View mainTab4View;

  private View mainTab5View;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.img_tab_home_page = Utils.findRequiredViewAsType(source, R.id.img_tab_home_page, "field 'img_tab_home_page'", ImageView.class);
    target.img_tab_answer = Utils.findRequiredViewAsType(source, R.id.img_tab_answer, "field 'img_tab_answer'", ImageView.class);
    target.img_tab_appointment = Utils.findRequiredViewAsType(source, R.id.img_tab_appointment, "field 'img_tab_appointment'", ImageView.class);
    target.img_tab_mall = Utils.findRequiredViewAsType(source, R.id.img_tab_mall, "field 'img_tab_mall'", ImageView.class);
    target.img_tab_mine = Utils.findRequiredViewAsType(source, R.id.img_tab_mine, "field 'img_tab_mine'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_tab1, "method 'onTabClick'");
    mainTab1View = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run. A quick burst of taps on a tab therefore reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab2, "method 'onTabClick'");
    mainTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab3, "method 'onTabClick'");
    mainTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab4, "method 'onTabClick'");
    mainTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab5, "method 'onTabClick'");
    mainTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so a repeat call fails
    // here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_tab_home_page = null;
    target.img_tab_answer = null;
    target.img_tab_appointment = null;
    target.img_tab_mall = null;
    target.img_tab_mine = null;
    target.mViewPager = null;

    // Listeners are cleared before the references are dropped, so these views stop holding
    // listeners that call back into the activity.
    mainTab1View.setOnClickListener(null);
    mainTab1View = null;
    mainTab2View.setOnClickListener(null);
    mainTab2View = null;
    mainTab3View.setOnClickListener(null);
    mainTab3View = null;
    mainTab4View.setOnClickListener(null);
    mainTab4View = null;
    mainTab5View.setOnClickListener(null);
    mainTab5View = null;

    this.target = null;
  }
}
