/*
 * Stand-in for FileDownloader (com.liulishuo.filedownloader): no served version has
 * init(Context, OkHttpClientCustomMaker), which BaseApplication calls. Downloads go through the
 * OkHttpClient from the custom maker on a pool of background threads.
 */
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private static FileDownloadHelper.OkHttpClientCustomMaker sClientMaker;

    private OkHttpClient mClient;
    private final ThreadPoolExecutor mNetworkExecutor = new ThreadPoolExecutor(3, 3, 15, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    private final Set<String> mRunningKeys = new HashSet<>();//正在下载的 url+路径

    private FileDownloader() {
        mNetworkExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * 下载不经服务进程，context 不需保存
     */
    public static void init(Context context, FileDownloadHelper.OkHttpClientCustomMaker maker) {
        sClientMaker = maker;
        synchronized (INSTANCE) {
            INSTANCE.mClient = null;
        }
    }

    /**
     * 本替身每次进度变化都单独回调到主线程，从不合并
     */
    public static void disableAvoidDropFrame() {
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    /**
     * 同时下载的任务数上限，其余排队
     */
    public void setMaxNetworkThreadCount(int count) {
        // 先放宽上限再调整核心数，避免核心数大于上限
        if (count >= mNetworkExecutor.getMaximumPoolSize()) {
            // The pool size changes at once, even while downloads run, and nothing is returned;
            // FileDownloader returns false and keeps the old count while any task is active.
            mNetworkExecutor.setMaximumPoolSize(count);
            mNetworkExecutor.setCorePoolSize(count);
        } else {
            mNetworkExecutor.setCorePoolSize(count);
            mNetworkExecutor.setMaximumPoolSize(count);
        }
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = sClientMaker.customMake();
        }
        return mClient;
    }

    /**
     * 同一 url 与路径已在下载时返回 false
     */
    synchronized boolean markRunning(String key) {
        return mRunningKeys.add(key);
    }

    synchronized void markFinished(String key) {
        mRunningKeys.remove(key);
    }

    void execute(Runnable runnable) {
        mNetworkExecutor.execute(runnable);
    }
}
