/*
 * Defines the reader's page themes as indexes into a colour table. The colours paint a page view
 * and also yield a ReadTheme per index for a picker. SettingManager relies on NIGHT to tell the
 * night theme apart.
 */
package com.eldarix.cjboss.manager;

import android.view.View;

import com.eldarix.cjboss.bean.support.ReadTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's five page themes: white, parchment, green, grey and, last at index 4, night.
 */
public class ThemeManager {

    /**
     * Must stay the index of the last colour in COLORS.
     */
    public static final int NIGHT = 4;

    private static final int[] COLORS = {0xFFF6F6F6, 0xFFF3E9C6, 0xFFCDE6CF, 0xFFD9D9D9,
            0xFF1C1C1E};

    /** Background colour of a theme; an unknown index gives the first theme's. */
    public static int getThemeColor(int theme) {
        // An out-of-range index such as 7 or -1 falls back to index 0.
        return COLORS[theme >= 0 && theme < COLORS.length ? theme : 0];
    }

    public static void setReaderTheme(int theme, View view) {
        view.setBackgroundColor(getThemeColor(theme));
    }

    public static List<ReadTheme> getReaderThemeData() {
        List<ReadTheme> list = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            // One ReadTheme per colour, in index order, so a list position equals the theme
            // number.
            list.add(new ReadTheme(i));
        }
        return list;
    }
}
