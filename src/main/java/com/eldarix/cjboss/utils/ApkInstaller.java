/*
 * Starts the system package installer for a downloaded APK, given its file path.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** 安装下载好的安装包 */
public class ApkInstaller {

    /** Hands the APK to the system's package installer. */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // The context may not be an Activity, and starting an activity from such a context needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
