package com.eldarix.filedownloader.util;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * Where downloads go, on FileDownloader's own rules.
 */
public class StorageUtils {

    public static String getDefaultSavePath(String url) {
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }

    /** The download's id, the same for the same url and path. */
    public static int generateId(String url, String path) {
        return FileDownloadUtils.generateId(url, path);
    }
}
