/*
 * Reads display metrics from the application context for screen sizes and sp conversions, and
 * finds the status bar's height from the platform dimension resource. It also sets an Activity
 * window's brightness override. Every brightness change goes through setWindowBrightness, which
 * writes the window's layout attributes back.
 */
package com.eldarix.cjboss.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.WindowManager;

/** 屏幕: sizes, unit conversion and the window's brightness. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return AppContext.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource, id 0, gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float pxToSp(int px) {
        // Dividing by scaledDensity includes the user's font scale; for example 30px at
        // scaledDensity 1.5 is 20sp.
        return px / AppContext.getAppContext().getResources().getDisplayMetrics().scaledDensity;
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                AppContext.getAppContext().getResources().getDisplayMetrics()));
    }

    /** Sets this window's brightness, 0..100 (0 is kept just above black). */
    public static void setScreenBrightness(int brightness, Activity activity) {
        // Clamped to 1..100, then scaled to 0.01..1: 0 becomes 0.01, 40 becomes 0.4 and 150
        // becomes 1.0.
        setWindowBrightness(activity, Math.max(1, Math.min(100, brightness)) / 100f);
    }

    /** The window follows the system's brightness, automatic when the system's is. */
    public static void startAutoBrightness(Activity activity) {
        // BRIGHTNESS_OVERRIDE_NONE removes this window's own override.
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    /** The window holds the system's current brightness, until it is set. */
    public static void stopAutoBrightness(Activity activity) {
        // The system setting runs 0..255 and is read as 255 when missing; for example 128 gives
        // about 0.5.
        int level = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
        setWindowBrightness(activity, level / 255f);
    }

    private static void setWindowBrightness(Activity activity, float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The attributes must be set back on the window for the change to take effect.
        lp.screenBrightness = value;
        activity.getWindow().setAttributes(lp);
    }
}
