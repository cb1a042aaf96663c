// Stand-in for Google Mobile Ads' formats.NativeAd (not served by any registry): a native ad's assets.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** A native ad. The stand-in loads none, so no instance is ever made. */
public abstract class NativeAd {

    /** An image asset of a native ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
