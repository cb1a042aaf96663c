// Stand-in for Google Mobile Ads' AdView (not served by any registry): a banner view, usable in XML.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot. It shows nothing: every load ends in onAdFailedToLoad. */
public class AdView extends FrameLayout implements AdRequest.Listened {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest request) {
        // Request ignored; real AdView throws here when ad size or unit id is unset.
        AdRequest.fail(this);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }
}
