package com.eldarix.cjboss.utils;

import android.app.Application;
import android.content.Context;

/** Holds the application, set once at start. */
public class ApplicationHolder {

    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Context getApplication() {
        return application;
    }
}
