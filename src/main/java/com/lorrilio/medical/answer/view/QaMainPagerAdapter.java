package com.lorrilio.medical.answer.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * des: 问答主页pageradapter
 * 0 热门问答（按收听次数） 1 最新问答（按日期） 2 找医生
 */
public class QaMainPagerAdapter extends FragmentPagerAdapter {
    /**
     * This must equal the length of mTitle, since getPageTitle indexes that array.
     */
    private static final int PAGE_COUNT = 3;
    public static final String[] mTitle = {"热门问答", "最新问答", "找医生"};

    public QaMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // type 0 asks for the list ordered by listen count
                return QuesAndAnswFragment.newInstance(0, "");
            case 1:
                // any other type asks for the list ordered by date
                return QuesAndAnswFragment.newInstance(1, "");
            case 2:
                return DoctorFragment1.newInstance("", "");
            default:
                throw new IllegalArgumentException("Wrong position: " + position);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
