/*
 * Reads the Settings.Secure ANDROID_ID through the context's content resolver and returns it as
 * the device identifier.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device as the server knows it.
 */
public class DeviceUtils {

    /** ANDROID_ID: stable for this app on this device. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
