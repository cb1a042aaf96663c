/*
 * Content item that adds exposed fields c, t and d and a characters record, plus a static helper
 * that asks the system to uninstall a package.
 */
package com.eldarix.cjboss.bean.cool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CoolReadContent extends CoolReadBase implements Serializable {

    @Expose
    public int c;
    @Expose
    public int t;
    @Expose
    public String d;
    public CoolReadCharacters characters;


    /***
     * 按包名卸载应用
     */
    public static void unInstallApp(Context context, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        // This flag is required when context is not an Activity, because starting an activity from
        // another kind of context without a new task fails.
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);

    }



}
