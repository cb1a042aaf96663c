/*
 * Runs one app download at a time through the FileDownloader library, tracking it in a single
 * shared AppInfo record that both download methods overwrite. A download call first checks the
 * network and external storage. It then either starts a new task or, if the task with the same
 * url/path id is already in progress, re-attaches a listener to it, and in both cases creates a
 * fresh ProgressDialog on the caller's context. The default listener updates that dialog's
 * percentage. On error it shows a toast and closes the dialog; on completion it passes any
 * existing .apk file to ApkInstaller and then closes the dialog.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.eldarix.cjboss.bean.task.AppInfo;
import com.eldarix.cjboss.view.ProgressDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class DownloadHelper {
    public static final String LOG_TAG = "file_download";

    private static DownloadHelper instance;
    /**
     * Replaced on every start or re-attach, and the listener always reads this field, so progress
     * goes to the dialog from the most recent call.
     */
    private ProgressDialog progressDialog;
    //下载进度监听
    private FileDownloadListener downloadListener = new FileDownloadSampleListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            // appInfo.url is read when the callback fires, so it reports the URL of the latest
            // download call.
            DownloadLogger.log(LOG_TAG, "start download " + appInfo.url);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Float division keeps the fraction: 2,500,000 of 10,000,000 gives 0.25, shown as 25.
            // Integer division would give 0 until the download finished.
            float result = (float) soFarBytes / totalBytes;
            if (progressDialog != null) {
                progressDialog.updateProgress((int) (result * 100));
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            DownloadLogger.log(LOG_TAG, "download error " + e.getMessage());
            //下载失败，提示重新下载
            ToastUtils.show("下载失败，请重试");
            if (progressDialog != null) {
                progressDialog.close();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            DownloadLogger.log(LOG_TAG, "download completed");
            //下载成功，开始安装
            String fileName = task.getPath();
            // Only a non-empty path ending in ".apk" that exists on disk is installed; any other
            // file just closes the dialog.
            if (!TextUtils.isEmpty(fileName)&&fileName.endsWith(".apk")) {
                File apkFile = new File(fileName);
                if (apkFile.exists()) {
                    ApkInstaller.install(AppContext.getAppContext(), fileName);
                }
            }

            if (progressDialog != null) {
                progressDialog.close();
            }

        }

    };

    private AppInfo appInfo;

    /**
     * Created on the first call, and every later call returns that same instance and its shared
     * AppInfo.
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    /**
     * The package name is always set here, so downloadApk always appends ".apk" to its save path.
     */
    private DownloadHelper() {
        appInfo = new AppInfo();
        appInfo.packageName = AppContext.getAppContext().getPackageName();
        appInfo.title = "追小说";
    }

    public long download(final Context context, String url, String dirPath){
        return download(context, url, dirPath , downloadListener);
    }

    /**
     * The task id comes from generateId(url, path), so repeating the same url and path targets the
     * same task. Returns 0 only when a new task starts. Returns -1 for no network, no mounted
     * storage, an exception, or re-attaching to a running task.
     */
    public long download(final Context context, String url, String dirPath, FileDownloadListener customDownloadListener) {
        appInfo.url = url;
        appInfo.path = dirPath;
        appInfo.id = FileDownloadUtils.generateId(appInfo.url, appInfo.path);
        if (!isNetworkAvailable(context)) {
            ToastUtils.show("网络连接失败，请查看网络设置");
            return -1; }
        try {
            if (Environment.getExternalStorageDirectory() == null
                    || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastUtils.show("检查内存卡是否存在");
                return -1; }
            // getDownloadStatus reports 0 only while the library says this id is in progress; any
            // other status, including finished, starts a new task.
            if (getDownloadStatus() == -1) {
                // setCallbackProgressTimes(100) caps progress callbacks at about 100 per task.
                FileDownloader.getImpl().create(appInfo.url).setPath(appInfo.path).setCallbackProgressTimes(100).setListener(customDownloadListener).start();
                progressDialog = new ProgressDialog(context);
                return 0;
            } else if (getDownloadStatus() == 0) {
                FileDownloader.getImpl().replaceListener(appInfo.id, customDownloadListener);
                progressDialog = new ProgressDialog(context);
                return -1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Saves to the library's default path for the URL plus ".apk", so completed() sees the file as
     * installable. Unlike download(), re-attaching falls through to return -1, and an exception
     * shows a toast about downloading through the browser.
     */
    public long downloadApk(final Context context, String url, int vc) {
        appInfo.url = url;
        appInfo.vc = vc;
        appInfo.path = FileDownloadUtils.getDefaultSaveFilePath(appInfo.url);
        if (!TextUtils.isEmpty(appInfo.packageName)) {
            appInfo.path = appInfo.path + ".apk";
        }
        appInfo.id = FileDownloadUtils.generateId(appInfo.url, appInfo.path);
        if (!isNetworkAvailable(context)) {
            ToastUtils.show("网络连接失败，请查看网络设置");
            return -1; }
        try {
            if (Environment.getExternalStorageDirectory() == null
                    || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastUtils.show("检查内存卡是否存在");
                return -1; }
            if (getDownloadStatus() == -1) {
                FileDownloader.getImpl().create(appInfo.url).setPath(appInfo.path).setCallbackProgressTimes(100).setListener(downloadListener).start();
                progressDialog = new ProgressDialog(context);
                return 0;
            } else if (getDownloadStatus() == 0) {
                FileDownloader.getImpl().replaceListener(appInfo.id, downloadListener);
                progressDialog = new ProgressDialog(context);
            } else {
                return -1;
            }
        } catch (Exception e) {
            ToastUtils.show("打开浏览器下载");
            e.printStackTrace();
        }
        return -1;
    }



    /**
     * Pauses the task whose id was stored by the most recent download call.
     */
    public void cancelDownload() {
        FileDownloader.getImpl().pause(appInfo.id);
    }

    /**
     * 0 means the current url/path task is in progress; -1 covers every other status and the case
     * where no URL has been set yet.
     */
    public int getDownloadStatus() {
        if (appInfo != null && !TextUtils.isEmpty(appInfo.url)
                && FileDownloader.getImpl().getStatus(appInfo.id, appInfo.path) == FileDownloadStatus.progress) {
            return 0;
        }
        return -1;
    }

    /**
     * False for a null context or when there is no active network; otherwise reports whether the
     * active network is available.
     */
    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    private void printDemoOutput() {
        System.out.println(7);
        System.out.println(7.0d);
        System.out.println(7.0f);
        boolean result = "不用理会这个方法的代码，谢谢！".contains("哈哈");
        System.out.println("都说了别管了呀 " + result);
        int num = 183040;
        System.out.println("哎，直接跳过，好吧？" + num);
        System.out.println("哈哈，你居然都看到了这里，厉害啊 " + (10168 * 0.125f));
        String[] strings = "要不要继续往下看呢？ 不用 sb 要".split("sb");
        System.out.println("sb say " + strings[1]);
        System.out.println("哈哈，那你继续，我走了！");
    }
}
