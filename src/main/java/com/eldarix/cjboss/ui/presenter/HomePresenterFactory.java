/*
 * Supplies HomePresenter instances to Dagger. Each get builds a new presenter around the ApiClient
 * from apiProvider, then lets the members injector fill in its injectable members.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final dagger.MembersInjector<HomePresenter> homePresenterMembersInjector;
    private final Provider<ApiClient> apiProvider;

    public HomePresenterFactory(
            dagger.MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<ApiClient> apiProvider) {
        // These checks run only under enabled Java assertions; otherwise a null argument is stored
        // and fails when get is called.
        assert homePresenterMembersInjector != null;
        this.homePresenterMembersInjector = homePresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public HomePresenter get() {
        return newInstance();
    }

    public static Factory<HomePresenter> create(
            dagger.MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<ApiClient> apiProvider) {
        return new HomePresenterFactory(homePresenterMembersInjector, apiProvider);
    }

    public HomePresenter newInstance() {
        // Construction happens before member injection, so members set by the injector are not
        // usable inside the constructor.
        HomePresenter presenter = new HomePresenter(apiProvider.get());
        homePresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }
}
