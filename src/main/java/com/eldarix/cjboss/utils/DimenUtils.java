/*
 * Converts dp to pixels, rounding to the nearest pixel; for example 10dp at density 1.5 gives
 * 15px.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;

/**
 * Dimension conversions.
 */
public class DimenUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
