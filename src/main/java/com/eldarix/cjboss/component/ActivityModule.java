/*
 * Dagger module that keeps the given Activity and hands that same object out wherever an Activity
 * is injected.
 */
package com.eldarix.cjboss.component;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * The screen that a component injects into.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
