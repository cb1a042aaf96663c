/*
 * Saves Serializable objects with Java serialization, mapping each key to a file inside one
 * directory, named by the key's hashCode. put writes that file and getAsObject reads it. Every
 * failure is swallowed: it is logged on a write and turned into null on a read.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A disk cache of serialized objects, one file per key in a directory.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creates the directory and its parents if needed. The result is ignored, so a failure
        // only shows up later as a failed write.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public static ACache get(File dir) {
        return new ACache(dir);
    }

    private File file(String key) {
        // Keys with equal hashCode values share one file, so a later put overwrites the earlier
        // entry.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            ErrorLogger.error(e.toString());
        }
    }

    /** The object kept under key, or null. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
