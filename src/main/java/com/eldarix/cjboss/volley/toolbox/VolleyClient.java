/*
 * A process-wide singleton that owns one Volley RequestQueue and also offers direct, blocking
 * calls. The queue is built once, during the first getInstance call, from a disk cache in the
 * static cacheDir, a HurlStack network, four dispatcher threads and delivery on the main looper,
 * so setCacheDir must run before that first call. addRequest sets each request's retry policy and
 * tag, records the request through RequestUtils and queues it. The queue's cancelAll override and
 * its finish listener remove that record again. executeRequest, performRequest and executeJson
 * bypass the queue and cache, send on the calling thread, and turn failures into status codes.
 */
package com.eldarix.cjboss.volley.toolbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.eldarix.cjboss.volley.ApiResponse;

import java.io.File;
import java.util.Collections;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.json.JSONException;

public class VolleyClient {

    private static final String TAG = "VolleyHttpClient";

    /**
     * 15 × 1000 = 15000 ms, used as the initial timeout for requests whose policy counts as
     * default.
     */
    private static final int defaultTimeoutMs = 15 * 1000; // 默认15秒

    /**
     * Disk Cache Size
     */
    private static final int diskCacheSize = 10 * 1024 * 1024;

    private static final int threadPoolSize = 4;

    /**
     * Read only when the queue is created, so changing it after the singleton exists has no effect
     * on that queue.
     */
    private static File cacheDir;

    /**
     * volatile so that the unlocked null check in getInstance sees a fully constructed object.
     */
    private static volatile VolleyClient instance;

    private RequestQueue requestQueue;

    public static void setCacheDir(File cacheDir) {
        VolleyClient.cacheDir = cacheDir;
    }

    private VolleyClient() {
        if (requestQueue == null) {
            this.requestQueue = createRequestQueue();
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the second
     * check stops two threads from each building a queue.
     */
    public static VolleyClient getInstance() {
        if (instance == null) {
            synchronized (VolleyClient.class) {
                if (instance == null) {
                    instance = new VolleyClient();
                }
            }
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public synchronized void addRequest(Request request) {
        applyDefaultRetryPolicy(request);
        if (request.getTag() != null) {
            // The tag is replaced by its hashCode as an Integer, which is what the cancelAll
            // filter compares against. Tag "a" is stored as 97, so cancelAll("a") matches through
            // "a".hashCode() == 97, and cancelAll(97) matches as well.
            request.setTag(Integer.valueOf(request.getTag().hashCode()));
        }
        // Tracking happens before the request is queued, so the finish listener or cancelAll can
        // always untrack it afterwards.
        RequestUtils.trackRequest(request);
        getRequestQueue().add(request);

    }

    private void applyDefaultRetryPolicy(Request request) {
        if (isDefaultRetryPolicy(request.getRetryPolicy())) {
            // Keeps Volley's default retry count and backoff multiplier and only raises the
            // timeout to 15 s.
            request.setRetryPolicy(new DefaultRetryPolicy(defaultTimeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
    }

    // a missing policy or one still at Volley's default timeout counts as the default and gets replaced
    private boolean isDefaultRetryPolicy(RetryPolicy retryPolicy) {
        return retryPolicy == null || retryPolicy.getCurrentTimeout() == DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    }

    public RequestQueue createRequestQueue() {
        DiskBasedCache cache = new DiskBasedCache(cacheDir, diskCacheSize);
        BasicNetwork network = new BasicNetwork(
                new HurlStack());
        // ExecutorDelivery on a main-looper Handler means responses and errors reach listeners on
        // the UI thread.
        RequestQueue requestQueue = new RequestQueue(cache, network, threadPoolSize, new ExecutorDelivery
                (new Handler(Looper.getMainLooper()))) {
            @Override
            public void cancelAll(final Object tag) {
                // A null tag cancels nothing and only logs a warning.
                if (tag == null) {
                    Log.w(TAG, "cancelAll tag == null");
                } else {
                    cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            // A request matches when the tag's hashCode equals getTag() cast to
                            // int, or when the tag equals getTag(). Matched requests are
                            // untracked here because they are cancelled.
                            if (request.getTag() != null && (tag.hashCode() == (int) request.getTag() || tag.equals(request.getTag()))) {
                                RequestUtils.untrackRequest(request);
                                return true;
                            }else{
                                Log.d(TAG,"cancelAll apply return false");
                                return false;
                            }
                        }
                    });
                }
            }
        };
        // Each finished request is untracked here, which balances the trackRequest call in
        // addRequest.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                RequestUtils.untrackRequest(request);
            }
        });
        // The dispatchers are started before the queue is returned, so requests added right away
        // get processed.
        requestQueue.start();
        return requestQueue;
    }


    /**
     * Sends the request synchronously on the calling thread through a fresh HurlStack, with no
     * cache and no extra headers. Android does not allow this on the main thread. The request is
     * cancelled before it is sent directly.
     */
    public <T extends Request<?>> HttpResponse executeRequest(T request) {
        applyDefaultRetryPolicy(request);
        HttpStack stack = new HurlStack();
        try {
            request.cancel();
            return stack.performRequest(request, Collections.<String, String>emptyMap());
        } catch (Exception e) {
            if (VolleyLog.DEBUG)
                e.printStackTrace();
            // Any exception becomes a synthetic HTTP/1.1 408 response with a null reason phrase,
            // so callers always receive a response object.
            return new BasicHttpResponse(
                    new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 408, null));
        }
    }

    public <T extends Request<?>> ApiResponse performRequest(T request) {
        applyDefaultRetryPolicy(request);
        try {
            request.cancel();
            BasicNetwork network = new BasicNetwork(
                    new HurlStack());
            // BasicNetwork runs its retry loop with the policy set above and throws a VolleyError
            // subclass once it gives up.
            NetworkResponse networkResponse = network.performRequest(request);
            return new ApiResponse(networkResponse.statusCode, networkResponse.data, networkResponse.headers,
                    networkResponse.notModified);
        } catch (Exception e) {
            if (VolleyLog.DEBUG)
                e.printStackTrace();
            // Failures map to fixed codes: NoConnectionError gives -101, TimeoutError gives -100,
            // and any other exception gives an ApiResponse built from null.
            if (e instanceof NoConnectionError) {
                return new ApiResponse(-101);
            } else if (e instanceof TimeoutError) {
                return new ApiResponse(-100);
            }
            return new ApiResponse(null);
        }
    }

    /**
     * Returns the parsed JSON body only for status 200 with non-null data. Any other status,
     * missing data or a JSONException gives null.
     */
    public <T extends Request<?>> Object executeJson(T request) {
        ApiResponse apiResponse = performRequest(request);
        Object json = null;
        if (apiResponse != null && apiResponse.data != null) {
            if (apiResponse.statusCode != 200) {
                return null;
            }
            try {
                json = RequestUtils.parseJson(apiResponse.data, "UTF-8");
            } catch (JSONException e) {
                //ignore
            }
        }
        return json;
    }

    public static void uninstallPackage(Context context, String packageName) {
        // The "package:" scheme URI with ACTION_DELETE asks the system to show its uninstall
        // prompt for that package.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_DELETE, packageUri);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);
    }
}
