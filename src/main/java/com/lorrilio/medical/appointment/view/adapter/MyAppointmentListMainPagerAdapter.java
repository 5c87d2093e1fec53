/*
 * Supplies the four tabs of the appointment list pager, one AppointmentListFragment per tab. Tab
 * titles come from mTitle, which the appointment list adapter also uses as status labels.
 */
package com.lorrilio.medical.appointment.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorrilio.medical.appointment.view.AppointmentListFragment;

/**
 * des: 我的预约pageradapter
 */
public class MyAppointmentListMainPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 4;
    public static final String[] mTitle = {"已预约", "待服务", "待评价", "完成"};

    public MyAppointmentListMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // newInstance receives position + 1, so the first tab passes 1 and the last tab passes 4.
        return AppointmentListFragment.newInstance(position + 1);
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
