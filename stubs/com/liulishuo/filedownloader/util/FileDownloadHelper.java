/*
 * Stand-in for FileDownloader's FileDownloadHelper (com.liulishuo.filedownloader.util): no served
 * FileDownloader version has the OkHttpClientCustomMaker that BaseApplication passes to init.
 */
package com.liulishuo.filedownloader.util;

import okhttp3.OkHttpClient;

public class FileDownloadHelper {

    /**
     * 由应用提供下载所用的 OkHttpClient
     */
    public interface OkHttpClientCustomMaker {
        OkHttpClient customMake();
    }
}
