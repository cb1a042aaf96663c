// Stand-in for Google Mobile Ads' MobileAds (not served by any registry): the ad SDK's start-up.
package com.google.android.gms.ads;

import android.content.Context;

/** The ad SDK's start-up. */
public final class MobileAds {

    private static String appId;

    private MobileAds() {
    }

    /** Records the app id; there is no ad network to reach. */
    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
