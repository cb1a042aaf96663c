package com.eldarix.cjboss.manager;

import android.content.Context;

import java.io.File;

/**
 * The books' tables of contents and chapters kept on disk.
 */
public class CacheManager {
    private static CacheManager manager;

    public static CacheManager getInstance() {
        return manager == null ? (manager = new CacheManager()) : manager;
    }

    private File getTocFile(Context context, String bookId) {
        return new File(context.getFilesDir(), "toc" + File.separator + bookId);
    }

    public void removeTocList(Context context, String bookId) {
        getTocFile(context, bookId).delete();
    }
}
