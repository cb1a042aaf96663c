/*
 * Returns the ReaderApplication instance as a Context, which AppContext uses when nothing was set.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;

import com.eldarix.cjboss.ReaderApplication;

/** The running application. */
public class ApplicationHolder {

    public static Context getApplication() {
        return ReaderApplication.getInstance();
    }
}
