/*
 * Returns the screen width in pixels from the context's display metrics, reading the value again
 * on every call.
 */
package com.pelvivel.basemodule.base.utils;

import android.content.Context;

/****
 * @description: 屏幕尺寸工具类
 * **/
public class DisplayUtils {

    /****
     * 屏幕宽度(像素)
     * **/
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
