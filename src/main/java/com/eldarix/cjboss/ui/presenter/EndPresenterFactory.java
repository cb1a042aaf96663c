/*
 * Supplies EndPresenter instances to Dagger. Every get creates a fresh presenter from the current
 * ApiClient of apiProvider and then hands it to the members injector.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndPresenterFactory implements Factory<EndPresenter> {
    private final dagger.MembersInjector<EndPresenter> endPresenterMembersInjector;
    private final Provider<ApiClient> apiProvider;

    public EndPresenterFactory(
            dagger.MembersInjector<EndPresenter> endPresenterMembersInjector,
            Provider<ApiClient> apiProvider) {
        // These checks are active only with Java assertions enabled; without them a null is kept
        // and fails on the first get.
        assert endPresenterMembersInjector != null;
        this.endPresenterMembersInjector = endPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public EndPresenter get() {
        return newInstance();
    }

    public static Factory<EndPresenter> create(
            dagger.MembersInjector<EndPresenter> endPresenterMembersInjector,
            Provider<ApiClient> apiProvider) {
        return new EndPresenterFactory(endPresenterMembersInjector, apiProvider);
    }

    public EndPresenter newInstance() {
        // The presenter is constructed before member injection, so injected members are unset
        // during construction.
        EndPresenter presenter = new EndPresenter(apiProvider.get());
        endPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }
}
