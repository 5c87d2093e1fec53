/*
 * Stand-in for pickerview's WheelAdapter (com.bigkoo.pickerview.adapter), which no registry serves
 * in the modified form the app uses: the items of one wheel, as HourWheelAdapter implements them.
 */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter {

    /**
     * 第 index 项，显示为其 toString()
     */
    Object getItem(int index);

    /**
     * 项数
     */
    int getItemsCount();

    /**
     * 某项的下标
     */
    int indexOf(Object o);
}
