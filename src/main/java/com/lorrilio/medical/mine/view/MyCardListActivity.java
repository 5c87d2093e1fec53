/*
 * Shows the user's cards as tabbed pages and lets the user add a card. init() wires the title
 * bar's right button to open CardBindingActivity for a result under request code 10. It also sets
 * the pager adapter and links the tabs to the pager. When that request returns RESULT_OK,
 * onActivityResult asks each CardListFragment that the fragment manager holds to refresh.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.pelvivel.basemodule.base.activity.BaseFragmentActivity;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.adapter.MyCardListMainPagerAdapter;

public class MyCardListActivity extends BaseFragmentActivity{
    private final String TAG = "MyCardListActivity";
    private MyCardListMainPagerAdapter myCardListMainPagerAdapter;
    @BindView(R.id.view_page)
    ViewPager view_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected int setRootView() {
        return R.layout.activity_my_card_list_main;
    }

    @Override
    protected void init() {
        title_bar.setTitle(R.string.title_my_card);
        title_bar.setRightBtnText(getString(R.string.lbl_card_bind1));
        title_bar.setRightBtnListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                Intent intent = new Intent(v.getContext(), CardBindingActivity.class);
                startActivityForResult(intent,10);
            }
        });

        myCardListMainPagerAdapter = new MyCardListMainPagerAdapter(getSupportFragmentManager());
        view_page.setAdapter(myCardListMainPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so they remain in the
        // fragment manager where the refresh loop in onActivityResult finds them; a page that was
        // never created is not refreshed.
        view_page.setOffscreenPageLimit(2);
        // Builds the tabs from the adapter set just above and keeps tab selection and page
        // selection in step.
        tab_layout.setupWithViewPager(view_page);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Left empty; the activity makes no request of its own here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card bound on the binding screen (request 10) reloads every page.
        if (resultCode == RESULT_OK && requestCode == 10) {
            // getFragments lists every fragment the manager currently holds, so the instanceof
            // check skips any that are not card lists.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CardListFragment) {
                    ((CardListFragment) fragment).onRefresh();
                }
            }
        }
    }
}
