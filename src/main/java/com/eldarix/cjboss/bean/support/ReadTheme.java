/*
 * Wraps one theme index so it can serve as a list item.
 */
package com.eldarix.cjboss.bean.support;

/**
 * One entry of the reader's theme list; theme is the index ThemeManager knows.
 */
public class ReadTheme {
    public int theme;

    public ReadTheme(int theme) {
        this.theme = theme;
    }
}
