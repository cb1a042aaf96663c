// Stand-in for Google Mobile Ads' formats.NativeContentAdView (not served by any registry): the root of a content ad layout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.View;

/** Holds the views that show a content ad's assets. */
public class NativeContentAdView extends FrameLayout {

    private View headlineView, bodyView, callToActionView, logoView, imageView;
    private NativeAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setLogoView(View view) { logoView = view; }
    public View getLogoView() { return logoView; }
    public void setImageView(View view) { imageView = view; }
    public View getImageView() { return imageView; }

    public void setNativeAd(NativeAd ad) {
        // Only keeps the ad; the real view registers its asset views for clicks and impressions
        // here.
        nativeAd = ad;
    }
}
