/*
 * Logs errors and tagged info always, and debug messages only while the enabled flag is set, under
 * a fixed tag.
 */
package com.eldarix.cjboss.utils;

import android.util.Log;

/**
 * Error and debug logging; debug output only while enabled.
 */
public class ErrorLogger {
    /**
     * Off by default; only debug() reads it.
     */
    public static boolean enabled = false;
    private static final String TAG = "cjboss";

    public static void debug(Object msg) {
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
