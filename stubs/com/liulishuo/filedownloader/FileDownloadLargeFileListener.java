/*
 * Stand-in for FileDownloader's FileDownloadLargeFileListener (com.liulishuo.filedownloader): the
 * callbacks of one download, all delivered on the main thread by BaseDownloadTask.
 */
package com.liulishuo.filedownloader;

public abstract class FileDownloadLargeFileListener {

    /**
     * 已排队，尚未连接；totalBytes 未知时为 -1
     */
    protected abstract void pending(BaseDownloadTask task, long soFarBytes, long totalBytes);

    /**
     * 下载中；totalBytes 在服务器未给出长度时为 -1
     */
    protected abstract void progress(BaseDownloadTask task, long soFarBytes, long totalBytes);

    /**
     * 任务被暂停
     */
    protected abstract void paused(BaseDownloadTask task, long soFarBytes, long totalBytes);

    /**
     * 文件已完整写到 getTargetFilePath()
     */
    protected abstract void completed(BaseDownloadTask task);

    /**
     * 重试次数用完仍失败
     */
    protected abstract void error(BaseDownloadTask task, Throwable e);

    /**
     * 同一 url 与路径的任务已在下载，本次不再启动
     */
    protected abstract void warn(BaseDownloadTask task);
}
