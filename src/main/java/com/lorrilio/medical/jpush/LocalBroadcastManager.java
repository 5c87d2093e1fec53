/*
 * A thin wrapper that forwards receiver registration and removal to the support library's
 * LocalBroadcastManager, so only broadcasts sent inside this process reach these receivers.
 */
package com.lorrilio.medical.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/****
 * @description: 推送消息的应用内广播：只在本进程内分发，不经过系统广播
 * 由support库的LocalBroadcastManager完成
 * **/
public class LocalBroadcastManager {

    private final android.support.v4.content.LocalBroadcastManager mManager;//实际分发广播的对象

    private LocalBroadcastManager(Context context) {
        mManager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    /****
     * 同一进程内拿到的都是同一个分发者（support库按进程保存一个）
     * **/
    public static LocalBroadcastManager getInstance(Context context) {
        // Builds a new wrapper on every call. Each wrapper wraps the same support-library
        // instance, so a receiver registered through one wrapper can be unregistered through
        // another.
        return new LocalBroadcastManager(context);
    }

    /****
     * 注册接收者，filter匹配的本地广播会在主线程回调onReceive
     * **/
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mManager.registerReceiver(receiver, filter);
    }

    /****
     * 取消注册，receiver注册过的所有filter都会移除
     * **/
    public void unregisterReceiver(BroadcastReceiver receiver) {
        mManager.unregisterReceiver(receiver);
    }
}
