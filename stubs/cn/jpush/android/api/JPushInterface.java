/*
 * Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), which no registry
 * serves and whose push service cannot run here: no network. It keeps the state the calls set
 * (debug mode, stopped/resumed, alias) and answers from it; stopped and alias are
 * kept in SharedPreferences so they last across launches as the service's own state does.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS_NAME = "jpush_stand_in";//推送状态存储文件
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";

    private static boolean sDebugMode = false;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "init, stopped=" + isPushStopped(context) + ", alias=" + prefs(context).getString(KEY_ALIAS, null));
        }
    }

    /**
     * 停止推送，直到 resumePush
     */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).commit();
        if (sDebugMode) {
            Log.d(TAG, "stopPush");
        }
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).commit();
        if (sDebugMode) {
            Log.d(TAG, "resumePush");
        }
    }

    /**
     * 设置别名；sequence 为调用方的请求序号，只记入日志
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).commit();
        if (sDebugMode) {
            Log.d(TAG, "setAlias " + alias + ", sequence=" + sequence);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).commit();
        if (sDebugMode) {
            Log.d(TAG, "deleteAlias, sequence=" + sequence);
        }
    }

    /**
     * 未调用过 stopPush 时为 false
     */
    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
