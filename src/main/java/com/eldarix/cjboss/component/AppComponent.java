/*
 * Holds the application Context and makes one ApiClient when it is built; both getters always
 * return those same objects.
 */
package com.eldarix.cjboss.component;

import android.content.Context;

import com.eldarix.cjboss.api.ApiClient;

/**
 * The application component: the one ApiClient and the application Context that every screen
 * component is built on. ReaderApplication holds it.
 */
public final class AppComponent {
    private final Context context;
    /**
     * Made together with the component, so every caller of getApiClient shares this one client for
     * the component's life.
     */
    private final ApiClient apiClient = new ApiClient();

    public AppComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }
}
