package com.pelvivel.basemodule.base.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/****
 * @description: 安装包下载服务, 用OkHttp把url指向的文件下载到外部存储的应用下载目录
 * (不可用时为应用files目录), 每个下载结束(成功或失败)后停止对应的启动
 * **/
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";//下载地址
    public static final String INTENT_KEY_FILE_NAME = "INTENT_KEY_FILE_NAME";//保存的文件名

    private final OkHttpClient mClient = new OkHttpClient();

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
        final File file = new File(getDownloadDir(), fileName);
        Log.d(TAG, "######download " + url + " -> " + file.getAbsolutePath());
        // OkHttp runs the call on its own thread, so the file is written off the main thread.
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "######download failed: " + e.getMessage());
                stopSelf(startId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        save(response.body(), file);
                        Log.d(TAG, "######download finished: " + file.getAbsolutePath());
                    } else {
                        Log.d(TAG, "######download failed: HTTP " + response.code());
                    }
                } catch (IOException e) {
                    // A partly written file is not a usable package.
                    file.delete();
                    Log.d(TAG, "######download failed: " + e.getMessage());
                } finally {
                    response.close();
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    /****
     * 下载目录: 外部存储的应用下载目录, 不可用时为应用files目录
     * **/
    private File getDownloadDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /****
     * 把响应内容写入文件
     * **/
    private void save(ResponseBody body, File file) throws IOException {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
