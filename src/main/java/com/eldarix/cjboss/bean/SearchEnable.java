/*
 * Response holder with a numeric code and a nested allow flag, plus a helper that reads the
 * package name from an APK file.
 */
package com.eldarix.cjboss.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.Serializable;

public class SearchEnable implements Serializable {
    public int code;
    public Data data;

    /**
     * Parses the archive at file's path without installing it and returns its package name, or
     * null when PackageManager cannot read it.
     */
    public static String getApkFilePackage(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;  //得到安装包应用的包名
        }
        return null;
    }

    /**
     * Non-static inner class, so each Data instance is bound to an enclosing SearchEnable.
     */
    public class Data implements Serializable {
        public int allow;
    }
}
