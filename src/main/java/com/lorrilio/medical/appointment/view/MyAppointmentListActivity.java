/*
 * Shows the user's appointments as tabbed pages. A pager adapter supplies the pages and the tab
 * layout mirrors them. preCreate reads which tab to open from the intent, and init selects that
 * tab after the adapter and tabs are in place.
 */
package com.lorrilio.medical.appointment.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelvivel.basemodule.base.activity.BaseFragmentActivity;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.adapter.MyAppointmentListMainPagerAdapter;

/**
 * 我的预约
 */
public class MyAppointmentListActivity extends BaseFragmentActivity {
  @BindView(R.id.title_bar)
  TitleBar title_bar;

  @BindView(R.id.view_page)
  ViewPager view_page;

  @BindView(R.id.tab_layout)
  TabLayout tab_layout;

  private MyAppointmentListMainPagerAdapter mainPagerAdapter;
  private int mTabIndex;
  private final String TAG = "MyAppointmentListActivity";

  @Override
  protected int setRootView() {
    return R.layout.activity_my_card_list_main;
  }

  @Override
  protected void preCreate() {
    super.preCreate();
    Intent intent = getIntent();
    if (intent != null) {
      // A missing extra defaults to the first tab.
      mTabIndex = intent.getIntExtra("INTENT_FLAG_ID", 0);
    }
  }

  @Override
  protected void init() {
    title_bar.setTitle(R.string.title_my_appointment);
    mainPagerAdapter = new MyAppointmentListMainPagerAdapter(getSupportFragmentManager());
    view_page.setAdapter(mainPagerAdapter);
    // Keeps up to four pages on each side of the current one alive instead of recreating them
    // while swiping.
    view_page.setOffscreenPageLimit(4);
    tab_layout.setupWithViewPager(view_page);
    tab_layout.setTabMode(TabLayout.MODE_FIXED);
    // Done last so the tabs already track the pager. ViewPager clamps an out-of-range index to the
    // valid pages.
    view_page.setCurrentItem(mTabIndex);
  }

  @Override
  protected void loadData() {

  }
}
