/*
 * Builds a cache key from a name and any number of parts, each appended as its string form after a
 * dash.
 */
package com.eldarix.cjboss.utils;

/**
 * Cache keys: the name and each part joined by "-", so the same request always has the same key.
 */
public class CacheKeyUtils {

    public static String build(String name, Object... parts) {
        StringBuilder key = new StringBuilder(name);
        for (Object part : parts) {
            // For example build("toc", 42, null) gives "toc-42-null"; with no parts the key is the
            // name alone.
            key.append('-').append(part);
        }
        return key.toString();
    }
}
