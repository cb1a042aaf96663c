/*
 * Picks the app's download and cache directories, falling back to internal storage, and hands path
 * and id questions to FileDownloader's utilities.
 */
package com.eldarix.filedownloader.util;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/** Where downloads go: the app's own storage, and FileDownloader's default paths and ids. */
public class StorageUtils {

    /** The app's files directory on external storage, or internal when there is none. */
    public static String getBaseDir(Context context) {
        // A null type gives the root of the app's external files.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The result is not checked; the path is returned whether or not the directory could be
        // made.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String resolve(String dir, String name) {
        // A name given as an absolute path is joined under dir, not used on its own.
        return new File(dir, name).getAbsolutePath();
    }

    /** The app's cache directory on external storage, or internal when there is none. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static String getDefaultSavePath(String url) {
        // FileDownloader's default path for the url.
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }

    public static int generateId(String url, String path) {
        // The id FileDownloader gives a task for this url and path, so the same pair always finds
        // the same task.
        return FileDownloadUtils.generateId(url, path);
    }
}
