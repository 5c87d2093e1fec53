/*
 * Started service that downloads one file for each start request. onStartCommand reads the URL and
 * file-name extras set by startMyself, resolves the target inside the app's download folder, and
 * hands the transfer to FileDownloader. When a task completes, fails or warns, it calls stopSelf
 * with its own startId, and Android stops the service only if that id belongs to the most recent
 * start. A request missing either extra, or a null intent, ends its start at once.
 */
package com.pelvivel.basemodule.base.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/****
 * @description: 安装包下载服务, 用FileDownloader把url指向的文件下载到外部存储的应用下载目录
 * (不可用时为应用files目录), 每个下载结束(成功或失败)后停止对应的启动
 * **/
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";//下载地址
    public static final String INTENT_KEY_FILE_NAME = "INTENT_KEY_FILE_NAME";//保存的文件名

    /****
     * 启动下载服务
     * **/
    public static void startMyself(Context context, String url, String fileName) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(INTENT_KEY_URL, url);
        intent.putExtra(INTENT_KEY_FILE_NAME, fileName);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra(INTENT_KEY_URL);
        String fileName = intent == null ? null : intent.getStringExtra(INTENT_KEY_FILE_NAME);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The name is used as given, so a download with the same fileName targets the same path as
        // an earlier one.
        final File file = new File(getDownloadDir(), fileName);
        Log.d(TAG, "######download " + url + " -> " + file.getAbsolutePath());
        // FileDownloader writes the file off the main thread and renames it only when complete.
        FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath())
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d(TAG, "######download finished: " + task.getTargetFilePath());
                        stopSelf(startId);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.d(TAG, "######download failed: " + e.getMessage());
                        stopSelf(startId);
                    }

                    // warn also ends the start, but paused does not, so a paused task leaves its
                    // start open.
                    @Override
                    protected void warn(BaseDownloadTask task) {
                        stopSelf(startId);
                    }
                }).start();
        // START_NOT_STICKY means the system does not recreate the service for this request if the
        // process is killed, so the service does not resume an interrupted download.
        return START_NOT_STICKY;
    }

    /****
     * 下载目录: 外部存储的应用下载目录, 不可用时为应用files目录
     * **/
    private File getDownloadDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to the internal files directory.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
