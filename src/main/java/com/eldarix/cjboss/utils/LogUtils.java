/*
 * Error and info logging through android.util.Log, either under the caller's tag or, for the
 * one-argument error form, a fixed default tag.
 */
package com.eldarix.cjboss.utils;

import android.util.Log;

/** 日志 */
public class LogUtils {

    private static final String TAG = "cjboss";

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
