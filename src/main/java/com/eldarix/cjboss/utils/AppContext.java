/*
 * Holds a process-wide Context. Callers may set it directly; otherwise the first reader fills it
 * from ApplicationHolder. The class also has a helper that opens the system uninstall screen for a
 * package.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

//提供直接获取Application的实例的方法
public class AppContext {
    /**
     * Shared by all threads. It is set by setAppContext, or filled by getAppContext while it is
     * still null.
     */
    private static Context appContext;

    public static void setAppContext(Context context) {
        synchronized (AppContext.class) {
            appContext = context;
        }
    }

    /**
     * Falls back to ApplicationHolder.getApplication() when nothing was set. The lock stops two
     * first callers from both fetching it.
     */
    public static Context getAppContext() {
        // Takes the fast path, without the lock, once a Context is present.
        if (appContext != null) {
            return appContext;
        } else {
            synchronized (AppContext.class) {
                if (appContext == null) {
                    appContext = ApplicationHolder.getApplication();
                }
            }
            return appContext;
        }
    }

    // 程序卸载
    public static void uninstallPackage(Context context, String packageName) {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        // Needed when the context is not an Activity, since starting an activity from such a
        // context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
