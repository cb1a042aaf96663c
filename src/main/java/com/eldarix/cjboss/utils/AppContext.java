package com.eldarix.cjboss.utils;

import android.content.Context;

import com.eldarix.cjboss.ReaderApplication;

/**
 * The application context, for code that has no other.
 */
public class AppContext {

    public static Context getContext() {
        return ReaderApplication.appContext;
    }
}
