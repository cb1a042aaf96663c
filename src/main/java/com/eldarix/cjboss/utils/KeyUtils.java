/*
 * Delegates to CacheKeyUtils.build; the Object[] cast passes the strings as the parts array rather
 * than as one single part.
 */
package com.eldarix.cjboss.utils;

/**
 * Cache keys under the name the discussion list uses; see CacheKeyUtils.
 */
public class KeyUtils {

    public static String buildCacheKey(String name, String... parts) {
        return CacheKeyUtils.build(name, (Object[]) parts);
    }
}
