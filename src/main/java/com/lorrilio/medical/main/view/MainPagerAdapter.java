/*
 * Maps each pager position from 0 to 4 to a new fragment for that tab, each created with two empty
 * string arguments. FragmentPagerAdapter calls getItem only when a page's fragment does not exist
 * yet and keeps that fragment afterwards, so each tab's fragment is built once while the adapter's
 * fragment manager holds it.
 */
package com.lorrilio.medical.main.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorrilio.medical.answer.view.QAMainFragment;
import com.lorrilio.medical.appointment.view.AppointmentFragment;
import com.lorrilio.medical.home.view.HomeFragment;
import com.lorrilio.medical.mine.view.MineFragment;
import com.lorrilio.medical.webshop.view.WebShopFragment;

/**
 * des: 首页底部五个tab的pageradapter
 * 顺序与MainActivity的底部按钮一致：0首页 1问答 2预约 3商城 4我的
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * MainActivity switches pages by these indices and keeps all of them alive.
     */
    private static final int PAGE_COUNT = 5;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 4 throw; getCount keeps the pager inside that range.
        switch (position) {
            case 0:
                return HomeFragment.newInstance("", "");
            case 1:
                return QAMainFragment.newInstance("", "");
            case 2:
                return AppointmentFragment.newInstance("", "");
            case 3:
                return WebShopFragment.newInstance("", "");
            case 4:
                return MineFragment.newInstance("", "");
            default:
                throw new IllegalArgumentException("Wrong position: " + position);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
