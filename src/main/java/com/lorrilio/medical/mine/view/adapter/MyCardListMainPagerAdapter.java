/*
 * Feeds a two-tab card pager: each position becomes a CardListFragment and takes its tab title
 * from mTitle at the same index.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorrilio.medical.mine.view.CardListFragment;

/**
 * des: 我的卡pageradapter
 * 第一页全部卡，第二页待使用的卡（状态300）
 */
public class MyCardListMainPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 2;
    /**
     * The order must match getItem, which makes position 0 all cards and 1 pending ones.
     */
    public static final String[] mTitle = {"全部", "待使用"};

    public MyCardListMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // CardListFragment takes a 1-based page: 1 loads every card, 2 the pending ones.
        return CardListFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // Keep this equal to mTitle's length, or getPageTitle indexes past the array.
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
