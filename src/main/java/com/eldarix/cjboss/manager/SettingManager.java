/*
 * Keeps reader settings in the private "reader_settings" SharedPreferences. Per-book values use
 * keys prefixed with the book id. Bookmarks are stored as a JSON list in a single string, night
 * mode is read from PreferenceHelper's "isNight" flag, and every write uses apply, which saves
 * asynchronously.
 */
package com.eldarix.cjboss.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.eldarix.cjboss.bean.support.BookMark;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader settings, each book's reading progress and bookmarks, and the reader's chosen sex.
 */
public class SettingManager {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile SettingManager manager;
    /**
     * The context is taken when the instance is built; getInstance compares it to spot a changed
     * application context.
     */
    private final Context context = AppContext.getAppContext();
    private final SharedPreferences prefs;

    private SettingManager() {
        prefs = context.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
    }

    public static SettingManager getInstance() {
        // The instance is replaced if AppContext now returns a different context. The check is
        // repeated under the lock, so only one thread rebuilds.
        if (manager == null || manager.context != AppContext.getAppContext()) {
            synchronized (SettingManager.class) {
                if (manager == null || manager.context != AppContext.getAppContext()) manager = new SettingManager();
            }
        }
        return manager;
    }

    private String chapterKey(String bookId) {
        // For example, book "abc" keeps its chapter under "abc-chapter", and its positions under
        // "abc-startPos" and "abc-endPos".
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

    public void saveReadProgress(String bookId, int chapter, int startPos, int endPos) {
        prefs.edit().putInt(chapterKey(bookId), chapter).putInt(startPosKey(bookId), startPos)
                .putInt(endPosKey(bookId), endPos).apply();
    }

    /** {chapter (1-based), startPos, endPos}; {1, 0, 0} for a book not yet read. */
    public int[] getReadProgress(String bookId) {
        // Each part falls back on its own, so a book with only a saved chapter 5 gives {5, 0, 0}.
        return new int[]{getLastChapter(bookId), prefs.getInt(startPosKey(bookId), 0),
                prefs.getInt(endPosKey(bookId), 0)};
    }

    /** The chapter of the reading progress. */
    public int getLastChapter(String bookId) {
        return prefs.getInt(chapterKey(bookId), 1);
    }

    /** Text size in px; 18 sp until one is saved. */
    public int getReadFontSize() {
        // The default is 18 sp converted to px; at a scaled density of 2 that is 36 px.
        return prefs.getInt("readFontSize", (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
    }

    public void saveReadFontSize(int px) {
        prefs.edit().putInt("readFontSize", px).apply();
    }

    /**
     * The night theme (4) while night mode ("isNight") is on, otherwise the last day theme saved,
     * so leaving night mode goes back to it.
     */
    public int getReadTheme() {
        // While "isNight" is on, the saved day theme stays unread but untouched.
        return PreferenceHelper.getInstance().getBoolean("isNight", false) ? ThemeManager.NIGHT
                : prefs.getInt("readTheme", 0);
    }

    /** Keeps a day theme; the night theme is kept by the "isNight" preference instead. */
    public void saveReadTheme(int theme) {
        // Passing NIGHT writes nothing, so night is never stored as the day theme.
        if (theme != ThemeManager.NIGHT) {
            prefs.edit().putInt("readTheme", theme).apply();
        }
    }

    /** 0..100. */
    public int getReadBrightness() {
        return prefs.getInt("readBrightness", 50);
    }

    public void saveReadBrightness(int brightness) {
        prefs.edit().putInt("readBrightness", brightness).apply();
    }

    public boolean isAutoBrightness() {
        return prefs.getBoolean("autoBrightness", false);
    }

    public void saveAutoBrightness(boolean enable) {
        prefs.edit().putBoolean("autoBrightness", enable).apply();
    }

    public boolean isVolumeFlipEnable() {
        return prefs.getBoolean("volumeFlip", true);
    }

    public void saveVolumeFlipEnable(boolean enable) {
        prefs.edit().putBoolean("volumeFlip", enable).apply();
    }

    /** Adds a bookmark; false when the book has one at the same chapter and start already. */
    public boolean addBookMark(String bookId, BookMark mark) {
        List<BookMark> marks = getBookMarks(bookId);
        for (BookMark item : marks) {
            // Two marks count as the same when chapter and startPos both match; endPos is not
            // compared.
            if (item.chapter == mark.chapter && item.startPos == mark.startPos) {
                return false;
            }
        }
        marks.add(mark);
        // The whole list is rewritten as JSON under "<bookId>-marks".
        prefs.edit().putString(bookId + "-marks", new Gson().toJson(marks)).apply();
        return true;
    }

    /** The book's bookmarks in the order added, in a new list the caller may change. */
    public List<BookMark> getBookMarks(String bookId) {
        // With no stored string, Gson is given null and returns null, which the next line turns
        // into an empty list.
        List<BookMark> marks = new Gson().fromJson(prefs.getString(bookId + "-marks", null),
                new TypeToken<List<BookMark>>() {
                }.getType());
        return marks == null ? new ArrayList<BookMark>() : marks;
    }

    public void clearBookMarks(String bookId) {
        prefs.edit().remove(bookId + "-marks").apply();
    }
}
