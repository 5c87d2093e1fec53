/*
 * Stand-in for FileDownloader's BaseDownloadTask (com.liulishuo.filedownloader): one download of
 * a url to a file path. It runs on FileDownloader's background pool through OkHttp, writes to
 * "<path>.temp" and renames it when complete; the listener's callbacks are posted to the main
 * thread.
 */
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BaseDownloadTask {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final FileDownloader mDownloader;
    private final String mUrl;
    private String mPath;
    private int mAutoRetryTimes;//失败后自动重试的次数
    private FileDownloadLargeFileListener mListener;

    BaseDownloadTask(FileDownloader downloader, String url) {
        mDownloader = downloader;
        mUrl = url;
    }

    public BaseDownloadTask setPath(String path) {
        mPath = path;
        return this;
    }

    public BaseDownloadTask setAutoRetryTimes(int autoRetryTimes) {
        mAutoRetryTimes = autoRetryTimes;
        return this;
    }

    /**
     * The tag is thrown away here, while FileDownloader keeps it for getTag.
     */
    public BaseDownloadTask setTag(Object tag) {
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadLargeFileListener listener) {
        mListener = listener;
        return this;
    }

    public String getTargetFilePath() {
        return mPath;
    }

    /**
     * 排队下载；同一 url 与路径已在下载时只回调 warn
     */
    public void start() {
        final String key = mUrl + "|" + mPath;
        if (!mDownloader.markRunning(key)) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    mListener.warn(BaseDownloadTask.this);
                }
            });
            return;
        }
        postCallback(new Runnable() {
            @Override
            public void run() {
                mListener.pending(BaseDownloadTask.this, 0, -1);
            }
        });
        mDownloader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runWithRetry();
                } finally {
                    mDownloader.markFinished(key);
                }
            }
        });
    }

    private void runWithRetry() {
        IOException lastError = null;
        for (int attempt = 0; attempt <= mAutoRetryTimes; attempt++) {
            try {
                // Each attempt fetches the whole file again, even when the target already exists.
                // FileDownloader by default reports completed at once for an existing target and
                // resumes a partial temp file with a range request.
                download();
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        mListener.completed(BaseDownloadTask.this);
                    }
                });
                return;
            } catch (IOException e) {
                // Failed attempts are retried without telling the listener, while FileDownloader's
                // listener gets a retry callback before each new attempt.
                lastError = e;
            }
        }
        final IOException error = lastError;
        postCallback(new Runnable() {
            @Override
            public void run() {
                mListener.error(BaseDownloadTask.this, error);
            }
        });
    }

    private void download() throws IOException {
        File target = new File(mPath);
        File temp = new File(mPath + ".temp");
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create directory " + parent);
        }
        Request request = new Request.Builder().url(mUrl).get().build();
        Response response = mDownloader.getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + mUrl);
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();//未知时为 -1
            long soFar = 0;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    soFar += read;
                    postProgress(soFar, total);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp + " to " + target);
        }
    }

    private void postProgress(final long soFar, final long total) {
        postCallback(new Runnable() {
            @Override
            public void run() {
                mListener.progress(BaseDownloadTask.this, soFar, total);
            }
        });
    }

    private void postCallback(Runnable callback) {
        if (mListener != null) {
            MAIN_HANDLER.post(callback);
        }
    }
}
