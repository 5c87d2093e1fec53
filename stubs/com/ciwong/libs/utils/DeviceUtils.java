/*
 * Stand-in for DeviceUtils (com.ciwong.libs.utils), which no registry serves: converts dp to
 * pixels with the screen density of the running device.
 */
package com.ciwong.libs.utils;

import android.content.res.Resources;

public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
