// Stand-in for Google Mobile Ads' formats.NativeAppInstallAd (not served by any registry): an ad's assets.
package com.google.android.gms.ads.formats;

import java.util.List;

/** An app-install native ad and its assets. */
public abstract class NativeAppInstallAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getBody();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getCallToAction();

    public abstract Double getStarRating();

    public abstract CharSequence getStore();

    public abstract CharSequence getPrice();
}
