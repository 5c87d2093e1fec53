/*
 * Drops clicks that arrive within 500 ms of the last accepted click on the same listener instance,
 * so one instance shared by several views throttles all of them together.
 */
package com.pelvivel.basemodule.base.interf;

import android.os.SystemClock;
import android.view.View;

/****
 * @description: 防重复点击的点击监听, 同一监听在间隔时间内的再次点击被忽略
 * 子类实现avertRepeatOnClick处理点击
 * **/
public abstract class ViewOnClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;//两次有效点击的最小间隔(毫秒)

    /**
     * Starts at -500 so the first click always passes: at uptime 100, 100 - (-500) = 600, which is
     * at least 500.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;//上次有效点击的时间

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            avertRepeatOnClick(v);
        }
    }

    /****
     * 处理点击(已过滤重复点击)
     * **/
    public abstract void avertRepeatOnClick(View v);
}
