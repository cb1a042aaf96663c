/*
 * Turns FileDownloader's started, completed and error callbacks into three optional hooks typed to
 * DownloadTask. The base listener's handling runs first, then the hook.
 */
package com.eldarix.filedownloader;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

/**
 * A download listener with three hooks: start, success and failure. The tasks that
 * FileDownloader.create makes are DownloadTasks.
 */
public abstract class DownloadCallback extends FileDownloadSampleListener {

    /**
     * The hooks do nothing by default; a subclass overrides only the ones it needs.
     */
    protected void onStart(DownloadTask task) {
    }

    protected void onSuccess(DownloadTask task) {
    }

    protected void onFailed(DownloadTask task, Throwable e) {
    }

    @Override
    protected void started(BaseDownloadTask task) {
        super.started(task);
        // The cast requires the task to be a DownloadTask, as the tasks FileDownloader.create
        // makes are.
        onStart((DownloadTask) task);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        onSuccess((DownloadTask) task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        onFailed((DownloadTask) task, e);
    }
}
