/*
 * Tracks requests in a shared set and parses JSON answer bodies.
 */
package com.eldarix.cjboss.volley.toolbox;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONTokener;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the requests in flight, and parses answer bodies.
 */
public class RequestUtils {

    /**
     * Synchronized because requests may be added and removed on different threads; a set holds
     * each request once.
     */
    private static final Set<Request> inFlight = Collections.synchronizedSet(new HashSet<Request>());

    public static void trackRequest(Request request) {
        inFlight.add(request);
    }

    public static void untrackRequest(Request request) {
        inFlight.remove(request);
    }

    /** A JSONObject, JSONArray or plain value, read from data in the given charset. */
    public static Object parseJson(byte[] data, String charset) throws JSONException {
        // Only the first JSON value in the text is read; an unknown charset name throws from
        // Charset.forName.
        return new JSONTokener(new String(data, Charset.forName(charset))).nextValue();
    }
}
