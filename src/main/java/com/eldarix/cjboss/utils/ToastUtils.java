/*
 * Shows toasts by posting to a Handler on the main looper, so a caller on any thread gets its
 * toast made on the main thread. Every public form ends in the private show, which builds the
 * toast from the application context. The single form also cancels the previous single toast, and
 * singleToast is only touched on the main thread.
 */
package com.eldarix.cjboss.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** 吐司: shown on the main thread, whichever thread asks. */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, whichever thread loads it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Toast singleToast;

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(int resId) {
        // The string is looked up on the calling thread, before posting.
        showToast(AppContext.getAppContext().getString(resId));
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void showInfo(String msg) {
        showToast(msg);
    }

    public static void show(String msg) {
        showToast(msg);
    }

    /** Replaces the toast this method showed last, instead of queueing behind it. */
    public static void showSingleToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String msg, final int duration, final boolean single) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(AppContext.getAppContext(), msg, duration);
                if (single) {
                    if (singleToast != null) {
                        // Toasts from the other methods are not tracked, so they are never
                        // cancelled here.
                        singleToast.cancel();
                    }
                    singleToast = toast;
                }
                toast.show();
            }
        });
    }
}
