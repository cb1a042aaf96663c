// Stand-in for Google Mobile Ads' MobileAds, under the shrunk name g that ReadActivity_xsm calls.
package com.google.android.gms.ads;

import android.content.Context;

/** MobileAds: the ad SDK's start-up. */
public final class g {

    private static String appId;

    private g() {
    }

    /** MobileAds.initialize(Context, String): records the app id; there is no ad network to reach. */
    public static void a(Context context, String applicationId) {
        appId = applicationId;
    }
}
