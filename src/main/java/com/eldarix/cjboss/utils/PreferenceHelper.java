/*
 * A singleton over the private reader_prefs file, with typed getters and setters; every write goes
 * through apply.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: shelf sort, night mode, page-turn style and saved configs.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final Context context;
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("reader_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance() {
        // The instance is rebuilt whenever AppContext returns a different context from the one it
        // was made with, so it always follows the current application context.
        if (instance == null || instance.context != AppContext.getAppContext()) {
            instance = new PreferenceHelper(AppContext.getAppContext());
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while readers see the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
