/*
 * Supplies MyPresenter instances to Dagger. Every get creates a separate presenter from
 * apiProvider's ApiClient and then passes it through the members injector.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenterFactory implements Factory<MyPresenter> {
    private final dagger.MembersInjector<MyPresenter> myPresenterMembersInjector;
    private final Provider<ApiClient> apiProvider;

    public MyPresenterFactory(
            dagger.MembersInjector<MyPresenter> myPresenterMembersInjector, Provider<ApiClient> apiProvider) {
        // These checks take effect only when Java assertions are enabled; otherwise a null is
        // accepted here and fails on the first get.
        assert myPresenterMembersInjector != null;
        this.myPresenterMembersInjector = myPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MyPresenter get() {
        return newInstance();
    }

    public static Factory<MyPresenter> create(
            dagger.MembersInjector<MyPresenter> myPresenterMembersInjector, Provider<ApiClient> apiProvider) {
        return new MyPresenterFactory(myPresenterMembersInjector, apiProvider);
    }

    public MyPresenter newInstance() {
        // The presenter is built first and its members are injected afterwards, so the constructor
        // cannot rely on them.
        MyPresenter presenter = new MyPresenter(apiProvider.get());
        myPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }
}
