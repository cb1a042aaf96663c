/*
 * Each load call starts its own thread, so several loads run in parallel, with no pooling or
 * cancellation. The worker does the HTTP GET and the Gson parsing, then posts exactly one result
 * callback to a handler bound to the main looper. Any exception, and a null parse result, both end
 * in onFailure.
 */
package com.eldarix.cjboss.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads a JSON address off the main thread and parses it with Gson into the given class. The
 * callbacks run on the main thread: onStart at once, then onSuccess with the parsed object or
 * onFailure when the request or the parsing failed.
 */
public class AsyncLoader {

    /**
     * Static and bound to the main looper, so every result callback runs on the main thread,
     * whichever thread called load.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface LoadCallback {
        void onStart();

        void onSuccess(Object object);

        void onFailure();
    }

    public void load(final String url, final Class<?> type, final LoadCallback callback) {
        // Runs on the caller's thread, before the worker starts.
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                try {
                    result = get(url, type);
                } catch (Exception e) {
                    ErrorLogger.error(url + " " + e);
                }
                // Copied into a final local so the inner Runnable can capture it.
                final Object parsed = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (parsed == null) {
                            callback.onFailure();
                        } else {
                            callback.onSuccess(parsed);
                        }
                    }
                });
            }
        }).start();
    }

    private static Object get(String url, Class<?> type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 10000 ms each for connecting and for reading, so a stalled server ends in onFailure
        // after about ten seconds in either phase.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws for HTTP error statuses of 400 and above, which ends in onFailure;
        // the finally block still disconnects in that case.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson returns null for an empty body, which load also treats as a failure.
            return new Gson().fromJson(reader, type);
        } finally {
            connection.disconnect();
        }
    }
}
