package com.eldarix.cjboss.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldarix.cjboss.utils.AppContext;

/**
 * Reader settings and each book's reading progress.
 */
public class SettingManager {
    private static volatile SettingManager manager;
    private final Context context = AppContext.getContext();
    private final SharedPreferences prefs;

    private SettingManager() {
        prefs = context.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
    }

    public static SettingManager getInstance() {
        if (manager == null || manager.context != AppContext.getContext()) {
            synchronized (SettingManager.class) {
                if (manager == null || manager.context != AppContext.getContext()) manager = new SettingManager();
            }
        }
        return manager;
    }

    private String chapterKey(String bookId) {
        return bookId + "-chapter";
    }

    private String startPosKey(String bookId) {
        return bookId + "-startPos";
    }

    private String endPosKey(String bookId) {
        return bookId + "-endPos";
    }

    /** "male" or "female", as chosen at the first launch; null before. */
    public String getUserChooseSex() {
        return prefs.getString("userChooseSex", null);
    }

    public void saveUserChooseSex(String sex) {
        prefs.edit().putString("userChooseSex", sex).apply();
    }

    public void removeReadProgress(String bookId) {
        prefs.edit().remove(chapterKey(bookId)).remove(startPosKey(bookId)).remove(endPosKey(bookId)).apply();
    }
}
