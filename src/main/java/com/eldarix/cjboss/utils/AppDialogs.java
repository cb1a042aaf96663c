/*
 * Builds modal dialogs on a caller-supplied Context and asks the system to remove a package. One
 * dialog's button relaunches this app's own launcher entry, and another's hands off to
 * PackageUtils.startUpdate. Each dialog method sets text, wires a confirm listener that captures
 * the dialog so it can dismiss it after acting, and only then calls show().
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.ReaderApplication;

public class AppDialogs {

    public static void showRestartDialog(final Context context, String title, String content) {
        final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setConfirmText("返回追小说");
        // Back cannot dismiss this dialog, while the touch-outside flag set next still lets a tap
        // outside close it without relaunching anything.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // A system-alert window type lets the dialog appear even when the Context is not an
        // Activity; Android only allows this type when the app holds the overlay permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                PackageManager packageManager = context.getPackageManager();
                // Restarts by launching the default launcher intent of this very package, taken
                // from context.getPackageName().
                Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                context.startActivity(intent);

                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public static void showUpdateDialog(final Context context, final String packageName) {
        final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(ReaderApplication.appContext.getString(R.string.update_title));
        dialog.setContentText(ReaderApplication.appContext.getString(R.string.update_content));
        dialog.setConfirmText(ReaderApplication.appContext.getString(R.string.update_btn));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The update is started before the dialog is dismissed, so the captured context is
                // still live when PackageUtils receives it.
                PackageUtils.startUpdate(context, packageName);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void uninstallApp(Context context, String packageName){
        // A "package:<name>" URI with ACTION_DELETE opens the system uninstall confirmation for
        // that package, and NEW_TASK is required when the Context is not an Activity.
        Uri packageURI = Uri.parse("package:"+packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
