package com.eldarix.cjboss;

import android.app.Application;
import android.content.Context;

import com.eldarix.cjboss.component.AppComponent;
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
        instance = this;
        appContext = getApplicationContext();
        FlowManager.init(this, new BooksDatabase());
        appComponent = new AppComponent(this);
    }
}
