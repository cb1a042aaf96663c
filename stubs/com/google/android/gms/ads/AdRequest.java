// Stand-in for Google Mobile Ads' AdRequest (not served by any registry): a request for one ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** A request for one ad; built by {@link Builder}. */
public final class AdRequest {

    /** The error code every load ends with: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Ends a load: on the main thread, after the caller has set its listener, the listener that
     * is then set hears onAdFailedToLoad(ERROR_CODE_NO_FILL). No ad network stands behind this.
     */
    static void fail(final Listened target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = target.getAdListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** An ad holder whose listener is read when the load ends. */
    interface Listened {
        AdListener getAdListener();
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
