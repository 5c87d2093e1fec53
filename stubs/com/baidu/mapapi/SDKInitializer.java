/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves:
 * the SDK's native map engine and key check cannot run here, so initialize does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
