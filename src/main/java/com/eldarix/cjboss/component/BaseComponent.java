/*
 * Settles on one AppComponent in the constructor and wraps its two getters as Provider objects,
 * which the generated injectors and factories take.
 */
package com.eldarix.cjboss.component;

import android.content.Context;

import com.eldarix.cjboss.ReaderApplication;
import com.eldarix.cjboss.api.ApiClient;

import javax.inject.Provider;

/**
 * What every screen component provides: the application's ApiClient and Context, taken from the
 * given application component or, when none is given, from ReaderApplication's.
 */
abstract class BaseComponent {
    protected final Provider<ApiClient> apiClientProvider;
    protected final Provider<Context> contextProvider;

    BaseComponent(AppComponent appComponent) {
        // getInstance() is reached only when appComponent is null, so a component built with one
        // never touches ReaderApplication.
        final AppComponent app = appComponent != null ? appComponent
                : ReaderApplication.getInstance().getAppComponent();
        // Each get() asks app again; AppComponent's client field is final, so the same ApiClient
        // always comes back.
        apiClientProvider = new Provider<ApiClient>() {
            @Override
            public ApiClient get() {
                return app.getApiClient();
            }
        };
        contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return app.getContext();
            }
        };
    }
}
