/*
 * Hosts the question-and-answer tabs: a ViewPager driven by QaMainPagerAdapter, with a TabLayout
 * linked to it. init does all the setup, and loadData does nothing because the child pages load
 * their own content.
 */
package com.lorrilio.medical.answer.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelvivel.basemodule.base.Fragment.BaseFragment;
import com.lorrilio.medical.R;

public class QAMainFragment extends BaseFragment {
    @BindView(R.id.view_page)
    ViewPager view_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    private QaMainPagerAdapter mQaMainPagerAdapter;

    /**
     * Both parameters are ignored, and the arguments bundle stays empty.
     */
    public static QAMainFragment newInstance(String param1, String param2) {
        QAMainFragment fragment = new QAMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setRootView() {
        return R.layout.fragment_qa_main;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        mQaMainPagerAdapter = new QaMainPagerAdapter(getChildFragmentManager());
        // The tabs are linked first, so they pick up the adapter set on the next line and build
        // one tab per page.
        tab_layout.setupWithViewPager(view_page);
        view_page.setAdapter(mQaMainPagerAdapter);
        // Keeps two pages on each side alive, so neighbouring tabs are not rebuilt when the user
        // swipes.
        view_page.setOffscreenPageLimit(2);
    }
}
