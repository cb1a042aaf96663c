// Stand-in for Google Mobile Ads' formats.NativeContentAd (not served by any registry): an ad's assets.
package com.google.android.gms.ads.formats;

import java.util.List;

/** A content native ad and its assets. */
public abstract class NativeContentAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getBody();

    public abstract NativeAd.Image getLogo();

    public abstract CharSequence getCallToAction();
}
