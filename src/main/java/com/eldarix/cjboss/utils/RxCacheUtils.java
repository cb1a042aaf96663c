/*
 * Links RxJava streams to the ACache store. Loading reads the JSON string under a key and turns it
 * into an object with the shared Gson. Saving turns each emitted item into JSON and writes it
 * under a key. Pairing the two with the same key lets a cached copy come first and the fresh
 * answer replace it.
 */
package com.eldarix.cjboss.utils;

import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Keeps the last answer of a request in ACache, as Gson JSON, so a screen can show it
 * before the network's.
 */
public class RxCacheUtils {

    /**
     * One Gson instance serves every call; it keeps no per-call state.
     */
    private static final Gson gson = new Gson();

    /**
     * The copy kept under key, read on Schedulers.io(); with none it completes empty. It never emits
     * null nor fails, so a concat with the network leg always reaches the network.
     */
    public static <T> Observable<T> loadFromCache(final String key, final Class<T> clazz) {
        // defer postpones the read until subscription, so each subscriber gets a fresh read rather
        // than the value present when the Observable was built.
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                T cached = null;
                try {
                    Object json = ACache.get(AppContext.getAppContext()).getAsObject(key);
                    // An entry not stored as a String, including a missing one, yields no value.
                    cached = json instanceof String ? gson.fromJson((String) json, clazz) : null;
                } catch (Exception e) {
                    // Corrupt or mismatched JSON is logged and treated as a miss.
                    ErrorLogger.error("cache read " + key + ": " + e);
                }
                return cached != null ? Observable.just(cached) : Observable.<T>empty();
            }
        }).subscribeOn(Schedulers.io());
    }

    public static <T> Observable.Transformer<T, T> saveListToCache(String key) {
        // Same as saveBeanToCache; a whole list is stored as one JSON value.
        return saveBeanToCache(key);
    }

    /** Keeps each emission under key and passes it on. */
    public static <T> Observable.Transformer<T, T> saveBeanToCache(final String key) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.doOnNext(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        // A null item is passed on but not written, so the earlier copy stays.
                        if (t != null) {
                            // The write runs on whichever thread emits the item.
                            ACache.get(AppContext.getAppContext()).put(key, gson.toJson(t));
                        }
                    }
                });
            }
        };
    }
}
