/*
 * Stand-in for pickerview's WheelTime (com.bigkoo.pickerview.view), which no registry serves in
 * the modified form the app uses: the wheels of TimePickerView, looked up by name in its layout
 * (year, month, day, start_time, end_time). Year, month and day stay within the date range;
 * the two time wheels (shown for the hour and minute fields of setType) pick the start and the
 * end of the appointment among half-hour slots from MIN_HOUR:30 to mMaxHour:00 (HourWheelAdapter).
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.HourWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class WheelTime {

    // 可预约的最晚时间（整点），时段到 mMaxHour:00 为止；须在建立选择器之前设置
    public static int mMaxHour = 18;
    // 时段从 MIN_HOUR:30 开始
    private static final int MIN_HOUR = 8;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvStartTime;
    private final WheelView wvEndTime;

    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * @param type 年、月、日、时、分、秒是否显示；时、分两格分别显示开始和结束时段
     */
    public WheelTime(View view, boolean[] type) {
        wvYear = findWheel(view, "year");
        wvMonth = findWheel(view, "month");
        wvDay = findWheel(view, "day");
        wvStartTime = findWheel(view, "start_time");
        wvEndTime = findWheel(view, "end_time");
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvStartTime, wvEndTime};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    // 按资源名找轮子（本库不能引用应用的 R）
    private static WheelView findWheel(View view, String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        return (WheelView) view.findViewById(id);
    }

    /**
     * 设置可选日期范围（按天）和初始选中的时间
     */
    public void setPicker(Calendar date, Calendar rangeStart, Calendar rangeEnd) {
        mRangeStart = rangeStart;
        mRangeEnd = rangeEnd;
        // 初始日期限制在范围内
        Calendar selected = (Calendar) date.clone();
        if (dayKey(selected) < dayKey(rangeStart)) {
            selected = (Calendar) rangeStart.clone();
        } else if (dayKey(selected) > dayKey(rangeEnd)) {
            selected = (Calendar) rangeEnd.clone();
        }
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        wvYear.setAdapter(new NumberAdapter(rangeStart.get(Calendar.YEAR), rangeEnd.get(Calendar.YEAR)));
        wvYear.setCurrentItem(year - rangeStart.get(Calendar.YEAR));
        wvMonth.setAdapter(new NumberAdapter(minMonth(year), maxMonth(year)));
        wvMonth.setCurrentItem(month - minMonth(year));
        wvDay.setAdapter(new NumberAdapter(minDay(year, month), maxDay(year, month)));
        wvDay.setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - minDay(year, month));

        // 开始时段选在初始时间所在的时段，结束时段为其后半小时
        int slotCount = 2 * (mMaxHour - MIN_HOUR);
        WheelAdapter startAdapter = new HourWheelAdapter(MIN_HOUR, MIN_HOUR + slotCount - 1);
        WheelAdapter endAdapter = new HourWheelAdapter(MIN_HOUR, MIN_HOUR + slotCount - 1);
        int hour = selected.get(Calendar.HOUR_OF_DAY);
        int minute = selected.get(Calendar.MINUTE);
        String slot;
        if (minute == 0) {
            slot = hour + ":00";
        } else if (minute <= 30) {
            slot = hour + ":30";
        } else {
            slot = (hour + 1) + ":00";
        }
        wvStartTime.setAdapter(startAdapter);
        wvStartTime.setCurrentItem(startAdapter.indexOf(slot));
        wvEndTime.setAdapter(endAdapter);
        wvEndTime.setCurrentItem(wvStartTime.getCurrentItem() + 1);

        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateMonths();
                updateDays();
                notifySelected(index);
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
                notifySelected(index);
            }
        });
        OnItemSelectedListener notifyOnly = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifySelected(index);
            }
        };
        wvDay.setOnItemSelectedListener(notifyOnly);
        wvStartTime.setOnItemSelectedListener(notifyOnly);
        wvEndTime.setOnItemSelectedListener(notifyOnly);
    }

    public void setLabels(String year, String month, String day, String startTime, String endTime) {
        wvYear.setLabel(year);
        wvMonth.setLabel(month);
        wvDay.setLabel(day);
        wvStartTime.setLabel(startTime);
        wvEndTime.setLabel(endTime);
    }

    public void setCenterLabel(boolean centerLabel) {
        for (WheelView wheel : new WheelView[]{wvYear, wvMonth, wvDay, wvStartTime, wvEndTime}) {
            wheel.setCenterLabel(centerLabel);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : new WheelView[]{wvYear, wvMonth, wvDay, wvStartTime, wvEndTime}) {
            wheel.setDividerColor(color);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private void notifySelected(int index) {
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(index);
        }
    }

    // 换年后月份范围可能变化，尽量保留原来的月
    private void updateMonths() {
        int month = selectedMonth();
        int year = selectedYear();
        wvMonth.setAdapter(new NumberAdapter(minMonth(year), maxMonth(year)));
        wvMonth.setCurrentItem(month - minMonth(year));
    }

    // 换年/月后天数范围可能变化，尽量保留原来的日
    private void updateDays() {
        int day = ((NumberAdapter) wvDay.getAdapter()).valueAt(wvDay.getCurrentItem());
        int year = selectedYear();
        int month = selectedMonth();
        wvDay.setAdapter(new NumberAdapter(minDay(year, month), maxDay(year, month)));
        wvDay.setCurrentItem(day - minDay(year, month));
    }

    private int selectedYear() {
        return ((NumberAdapter) wvYear.getAdapter()).valueAt(wvYear.getCurrentItem());
    }

    private int selectedMonth() {
        return ((NumberAdapter) wvMonth.getAdapter()).valueAt(wvMonth.getCurrentItem());
    }

    private int minMonth(int year) {
        return year == mRangeStart.get(Calendar.YEAR) ? mRangeStart.get(Calendar.MONTH) + 1 : 1;
    }

    private int maxMonth(int year) {
        return year == mRangeEnd.get(Calendar.YEAR) ? mRangeEnd.get(Calendar.MONTH) + 1 : 12;
    }

    private int minDay(int year, int month) {
        if (year == mRangeStart.get(Calendar.YEAR) && month == mRangeStart.get(Calendar.MONTH) + 1) {
            return mRangeStart.get(Calendar.DAY_OF_MONTH);
        }
        return 1;
    }

    private int maxDay(int year, int month) {
        if (year == mRangeEnd.get(Calendar.YEAR) && month == mRangeEnd.get(Calendar.MONTH) + 1) {
            return mRangeEnd.get(Calendar.DAY_OF_MONTH);
        }
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    // 选中的日期加上某个时间轮子选中的时段，如 "9:30"
    private Date dateWithSlot(WheelView timeWheel) {
        String[] slot = String.valueOf(timeWheel.getAdapter().getItem(timeWheel.getCurrentItem())).split(":");
        int day = ((NumberAdapter) wvDay.getAdapter()).valueAt(wvDay.getCurrentItem());
        return new GregorianCalendar(selectedYear(), selectedMonth() - 1, day,
                Integer.parseInt(slot[0]), Integer.parseInt(slot[1])).getTime();
    }

    public Date getStartDate() {
        return dateWithSlot(wvStartTime);
    }

    public Date getEndDate() {
        return dateWithSlot(wvEndTime);
    }

    /**
     * 开始时间，格式 yyyy-MM-dd HH:mm
     */
    public String getStartTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(getStartDate());
    }

    // 连续整数 min..max 的轮子项
    private static class NumberAdapter implements WheelAdapter {

        private final int mMin;
        private final int mMax;

        NumberAdapter(int min, int max) {
            mMin = min;
            mMax = max;
        }

        int valueAt(int index) {
            return mMin + index;
        }

        @Override
        public Object getItem(int index) {
            return mMin + index;
        }

        @Override
        public int getItemsCount() {
            return mMax - mMin + 1;
        }

        @Override
        public int indexOf(Object o) {
            return (Integer) o - mMin;
        }
    }
}
