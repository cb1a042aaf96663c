// Stand-in for Google Mobile Ads' formats.NativeAppInstallAd (not served by any registry), shrunk names as called.
package com.google.android.gms.ads.formats;

import java.util.List;

/** An app-install native ad; the members keep the shrunk names that ReadActivity_xsm calls. */
public abstract class NativeAppInstallAd extends NativeAd {

    /** getHeadline() */
    public abstract CharSequence b();

    /** getImages() */
    public abstract List<NativeAd.Image> c();

    /** getBody() */
    public abstract CharSequence d();

    /** getIcon() */
    public abstract NativeAd.Image e();

    /** getCallToAction() */
    public abstract CharSequence f();

    /** getStarRating() */
    public abstract Double g();

    /** getStore() */
    public abstract CharSequence h();

    /** getPrice() */
    public abstract CharSequence i();
}
