// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry): a full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad. Every load ends in onAdFailedToLoad, so there is never one to show. */
public final class InterstitialAd implements AdRequest.Listened {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Request ignored; the real class throws here without an ad unit id.
        AdRequest.fail(this);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    /** No ad is ever loaded, so nothing opens. */
    public void show() {
    }
}
