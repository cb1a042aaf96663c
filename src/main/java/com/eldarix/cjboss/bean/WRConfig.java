/*
 * Holder for read and write strings, plus a helper that reads an APK file's package name.
 */
package com.eldarix.cjboss.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.Serializable;

public class WRConfig implements Serializable {

    public String read;

    public String write;

    /**
     * Reads the archive's package info from file's path and returns its package name, or null when
     * the file cannot be parsed as a package.
     */
    public static String getApkFilePackage(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;  //得到安装包应用的包名
        }
        return null;
    }
}
