/*
 * Reads a zip file entry by entry, making directories for folder entries and copying each file
 * entry into destDir through an 8 KB buffer.
 */
package com.eldarix.cjboss.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** 解压 */
public class ZipUtils {

    /** Unpacks every entry of the zip under destDir, keeping the entries' folders. */
    public static void unzip(String zipPath, String destDir) throws Exception {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // getNextEntry moves the stream to the next entry's data, so the read loop below gets
            // only that entry's bytes.
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here too, because an archive may list a file before its
                // folder entry or without one.
                file.getParentFile().mkdirs();
                // An existing file at that path is overwritten.
                OutputStream out = new FileOutputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            // Closing the zip stream also closes the file stream under it; any exception still
            // reaches the caller.
            in.close();
        }
    }
}
