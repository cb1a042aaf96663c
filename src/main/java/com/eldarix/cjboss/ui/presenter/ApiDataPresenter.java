/*
 * Presenter typed on Object that keeps the injected API client and defines no calls of its own.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;

import javax.inject.Inject;

/**
 * Named only by its factory; it holds the client for a screen that asks for it.
 */
public class ApiDataPresenter extends BasePresenter<Object> {

    private ApiClient api;

    /**
     * Dagger builds it by passing in the ApiClient.
     */
    @Inject
    public ApiDataPresenter(ApiClient api) {
        this.api = api;
    }
}
