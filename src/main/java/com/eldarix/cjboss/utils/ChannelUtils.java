/*
 * Reads the channel from the app's own manifest meta-data, turns any value type into text, and
 * falls back to an empty string.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The store channel the app was built for (e.g. "store-google"), from the manifest's
 * UMENG_CHANNEL meta-data; "" when it names none.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Both checks are needed: metaData is null when the manifest declares no meta-data at
            // all, and the key may be missing from it.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also turns a number-valued entry into its text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a lookup failure the trace is printed and control falls through to the empty
            // result.
            e.printStackTrace();
        }
        return "";
    }
}
