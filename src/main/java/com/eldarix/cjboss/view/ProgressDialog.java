/*
 * Wraps a horizontal platform progress dialog with a 0..100 scale, made and shown in the
 * constructor. Only a live Activity gets one; otherwise the field stays null and updateProgress
 * and close do nothing.
 */
package com.eldarix.cjboss.view;

import android.app.Activity;
import android.content.Context;

/**
 * A download's progress dialog. It shows only over an Activity: with any other Context (the
 * application's) there is no window to show it in, and it stays silent.
 */
public class ProgressDialog {

    private android.app.ProgressDialog dialog;

    public ProgressDialog(Context context) {
        // A finishing Activity gets no dialog either.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new android.app.ProgressDialog(context);
            dialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setMessage("正在下载...");
            dialog.show();
        }
    }

    public void updateProgress(int percent) {
        if (dialog != null) {
            // percent is passed straight through; with a max of 100, 50 fills half the bar.
            dialog.setProgress(percent);
        }
    }

    public void close() {
        // isShowing keeps close from dismissing a dialog that is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
