// Stand-in for Google Mobile Ads' formats.NativeContentAd (not served by any registry), shrunk names as called.
package com.google.android.gms.ads.formats;

import java.util.List;

/** A content native ad; the members keep the shrunk names that ReadActivity_xsm calls. */
public abstract class NativeContentAd extends NativeAd {

    /** getHeadline() */
    public abstract CharSequence b();

    /** getImages() */
    public abstract List<NativeAd.Image> c();

    /** getBody() */
    public abstract CharSequence d();

    /** getLogo() */
    public abstract NativeAd.Image e();

    /** getCallToAction() */
    public abstract CharSequence f();
}
