package com.eldarix.cjboss.utils;

import android.content.Context;
import android.provider.Settings;

/** 设备 */
public class DeviceUtils {

    /** The device's ANDROID_ID. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
