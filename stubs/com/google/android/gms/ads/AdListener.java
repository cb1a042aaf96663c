// Stand-in for Google Mobile Ads' AdListener (not served by any registry): the callbacks of an ad load.
package com.google.android.gms.ads;

/**
 * Callbacks of a banner or interstitial load. The stand-in loads no ad, so only
 * {@link #onAdFailedToLoad(int)} is ever called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
