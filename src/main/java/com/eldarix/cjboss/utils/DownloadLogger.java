/*
 * Thin wrappers over android.util.Log at debug, info and error levels, under the caller's tag;
 * nothing is filtered or buffered.
 */
package com.eldarix.cjboss.utils;

import android.util.Log;

/** 下载与朗读的日志 */
public class DownloadLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
