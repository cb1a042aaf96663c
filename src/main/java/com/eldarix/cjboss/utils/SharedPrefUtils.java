/*
 * Static typed accessors over the private cjboss_prefs file, each opening it through the given
 * context. The short read forms default to false, null and -1. Writes use apply.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's small settings, in one preferences file. */
public class SharedPrefUtils {

    private static final String PREFS_NAME = "cjboss_prefs";

    private static SharedPreferences prefs(Context context) {
        // Looked up on every call; within a process the platform returns the same
        // SharedPreferences object for the same name.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** null when absent. */
    public static String getString(Context context, String key) {
        return getStringOrDefault(context, key, null);
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // A null value removes the key, so a later read returns its default.
        prefs(context).edit().putString(key, value).apply();
    }

    /** -1 when absent. */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
