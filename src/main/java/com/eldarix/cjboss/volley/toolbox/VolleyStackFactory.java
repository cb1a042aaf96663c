/*
 * Declares a provider that supplies a RequestQueue and builds an HttpStack from a URI, cookie
 * store, request log, socket timeout and auth key and secret.
 */
package com.eldarix.cjboss.volley.toolbox;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;

import org.apache.http.client.CookieStore;

public interface VolleyStackFactory {

    RequestQueue getRequestQueue();
    HttpStack createHttpStack(String uri, CookieStore cookieStore,
                              String requestLog, int timeoutSoTimeout,
                              String authAppkey, String authSecret);
}
