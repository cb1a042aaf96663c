/*
 * Sets out per-book storage under the app's files directory and adds file helpers for copying and
 * for recursive deletion that can report failure. Copy errors are logged, not thrown; only
 * deleteFileOrDirectory throws.
 */
package com.eldarix.cjboss.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where each book's files live: one directory per book id under the app's files.
 */
public class BookFileUtils {

    public static String getBookDir(String bookId) {
        // For example, bookId abc gives <files>/book/abc; the directory is not created here.
        return new File(AppContext.getAppContext().getFilesDir(), "book" + File.separator + bookId).getPath();
    }

    /** The text file of a book read from a local .txt. */
    public static File getBookFile(String bookId) {
        File dir = new File(getBookDir(bookId));
        dir.mkdirs();
        return new File(dir, bookId + ".txt");
    }

    public static void copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            ErrorLogger.error(e.toString());
        }
    }

    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // Children are removed first, because a directory can be deleted only once it is
                // empty.
                for (File child : children) deleteFile(child);
            }
        }
        // The return value is ignored; deleteFileOrDirectory checks the outcome afterwards.
        file.delete();
    }

    public static void deleteFileOrDirectory(String path) throws IOException {
        File file = new File(path);
        deleteFile(file);
        // A path that never existed passes this check and throws nothing.
        if (file.exists()) throw new IOException("cannot delete " + path);
    }
}
