/*
 * A factory that creates a new BookStatusPresenter on each get(), taking its Context and ApiClient
 * from the stored providers and then running member injection on it. create() and the public
 * constructor build the same factory. get() and newInstance() produce the same kind of instance,
 * and nothing is kept between calls.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;

import com.eldarix.cjboss.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BookStatusPresenter instances and passes a Context and an ApiClient to each one's
 * constructor.
 */
public final class BookStatusPresenterFactory implements Factory<BookStatusPresenter> {
    /**
     * Applied to every presenter after construction to fill any injected members.
     */
    private final dagger.MembersInjector<BookStatusPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiProvider;

    public BookStatusPresenterFactory(
            dagger.MembersInjector<BookStatusPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiClient> apiProvider) {
        // These asserts run only when assertions are enabled; otherwise null providers are stored
        // and fail on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public BookStatusPresenter get() {
        // Delegates entirely to newInstance, so each get() returns a distinct presenter rather
        // than a shared one.
        return newInstance();
    }

    /**
     * A static entry point that does the same as calling the constructor with the same three
     * arguments.
     */
    public static Factory<BookStatusPresenter> create(
            dagger.MembersInjector<BookStatusPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiClient> apiProvider) {
        return new BookStatusPresenterFactory(
                membersInjector, contextProvider, apiProvider);
    }

    public BookStatusPresenter newInstance() {
        // Both providers are read on every call, so each presenter gets whatever Context and
        // ApiClient they supply at that moment. Member injection runs only after construction.
        BookStatusPresenter presenter = new BookStatusPresenter(contextProvider.get(), apiProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }
}
