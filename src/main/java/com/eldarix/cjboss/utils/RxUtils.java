/*
 * Aliases that forward unchanged to RxCacheUtils' load and save.
 */
package com.eldarix.cjboss.utils;

import rx.Observable;

/**
 * The cache helpers under the names the discussion list uses; see RxCacheUtils.
 */
public class RxUtils {

    public static <T> Observable<T> loadCache(String key, Class<T> clazz) {
        return RxCacheUtils.loadFromCache(key, clazz);
    }

    public static <T> Observable.Transformer<T, T> cacheTransformer(String key) {
        return RxCacheUtils.saveBeanToCache(key);
    }
}
