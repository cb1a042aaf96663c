/*
 * Share content fields (icon, titles, text, url) plus a helper that opens the system uninstall
 * screen for a package.
 */
package com.eldarix.cjboss.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

public class ShareConfig implements Serializable {

    public String icon;

    public String main_title;

    public String sub_title;

    public String text;

    public String url;

    /**
     * Sends ACTION_DELETE with a package: URI so the system asks the user to confirm the
     * uninstall; FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
     */
    public static void unInstallApp(Context context, String pkgName) {
        Uri packageURI = Uri.parse("package:" + pkgName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
