/*
 * Starts the app's shared services once, when the process starts. It publishes itself and its
 * application context through static fields, opens the book database, and builds the AppComponent
 * that other code uses to reach the ApiClient. It then sets up file downloads and feedback, and
 * restores the saved script. getInstance() and getAppComponent() return null until this onCreate
 * has run.
 */
package com.eldarix.cjboss;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.eldarix.cjboss.component.AppComponent;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.raizlabs.android.dbflow.config.FlowManager;

public class ReaderApplication extends Application {
    public static Context appContext;
    private static ReaderApplication instance;
    private AppComponent appComponent;

    public static ReaderApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached through getInstance() during the later steps already finds
        // this instance.
        instance = this;
        appContext = getApplicationContext();
        AppContext.setAppContext(appContext);
        // Must run before any database read or write; it registers the three table adapters that
        // BooksDatabase adds.
        FlowManager.init(this, new BooksDatabase());
        // Built only after the static context fields are set, so the component can use them.
        appComponent = new AppComponent(this);
        FileDownloader.setup(this);
        FeedbackAPI.init(this);
        // The script chosen on the splash, or simplified until one is chosen.
        AppConfig.language = SharedPrefUtils.getStringOrDefault(this, "Lan", AppConfig.language);
    }
}
