/*
 * Process-wide settings kept as plain mutable static fields that any class reads and writes
 * directly. The ad identifiers are built from the running package's name, so each application id
 * gets its own set.
 */
package com.eldarix.cjboss;

import android.content.Context;

/**
 * App-wide settings: the chosen script, the share address, the first launch, and the ad ids.
 */
public class AppConfig {
    /** "zh" simplified, "rTW" traditional, "en" English. */
    public static String language = "zh";
    public static String shareUrl;
    public static boolean firstLaunch;

    /** [0] the ads app id. */
    public static String[] getAdAppIds(Context context) {
        return new String[]{context.getPackageName() + ".ads"};
    }

    /** [0] the banner unit, [1] the interstitial unit. */
    public static String[] getAdUnitIds(Context context) {
        return new String[]{context.getPackageName() + ".banner", context.getPackageName() + ".interstitial"};
    }
}
