/*
 * One character record (colour, image, name, id, right flag) marked for Gson, plus a static helper
 * that reads an APK file's package name through PackageManager.
 */
package com.eldarix.cjboss.bean.cool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.annotations.Expose;

import java.io.File;
import java.io.Serializable;

public class CoolReadCharacters implements Serializable {


    @Expose
    public String color;
    @Expose
    public String img;
    @Expose
    public String name;
    @Expose
    public int id;
    @Expose
    public boolean right;


    /**
     * 读取 apk 文件的包名，读取失败时返回 null
     */
    public static String getApkFilePackage(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, which
        // leads to the null result.
        if (pi != null) {
            return pi.applicationInfo.packageName;
        }
        return null;
    }



}
