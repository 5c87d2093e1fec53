/*
 * Supplies half-hour time labels to a wheel picker. Index slots alternate ':30' and ':00' across
 * the hours from minValue upward, and indexOf maps a label back to its slot.
 */
package com.bigkoo.pickerview.adapter;

import android.util.Log;

/**
 * @className: HourWheelAdapter
 * @packageName: com.bigkoo.pickerview.adapter
 * @description: 小时Adapter
 */

public class HourWheelAdapter implements WheelAdapter {

    // 默认最大及最小值
    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;

    // 最大及最小值
    private int minValue;
    private int maxValue;


    // 默认构造器
    public HourWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    // 指定最大及最小值的构造器
    public HourWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Index 0 gives minValue:30, and each odd index closes an hour; with minValue 0,
            // indexes 0, 1, 2, 3 give 0:30, 1:00, 1:30, 2:00.
            int value = minValue + (index + 1) / 2;
            String subValue = "";
            if (index % 2 == 0) {
                subValue = ":30";
            } else {
                subValue = ":00";

            }
            return String.valueOf(value) + subValue;
        }
        // An out-of-range index always yields "0:00", whatever minValue is.
        return String.valueOf(0) + ":00";
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        Log.d("WheelTime", "####indexOf######" + o.toString());
        int intValue = -1;
        String[] times = o.toString().split(":");
        if (times != null && times.length > 0) {
            intValue = Integer.valueOf(times[0]);
        }
        Log.d("WheelTime", "####intValue######" + intValue);

        // Reverses getItem: with minValue 0, "1:00" gives 1*2-1 = 1 and "1:30" gives 1*2-0 = 2.
        int subIndex = times[1].equals("00") ? 1 : 0;
        try {
            intValue = (intValue - minValue) *2 - subIndex;
        } catch (Exception e) {

        }
        return intValue;
    }


}
