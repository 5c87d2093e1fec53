/*
 * Stand-in for Tencent Bugly's Bugly (com.tencent.bugly): the served crashreport_upgrade artifact
 * starts crash reporting, network calls and native code, none of which can run here. init only
 * logs what it was given.
 */
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    private static final String TAG = "Bugly";

    private Bugly() {
    }

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Log.d(TAG, "init appId=" + appId + " debug=" + isDebug + " (no crash reporting here)");
    }
}
