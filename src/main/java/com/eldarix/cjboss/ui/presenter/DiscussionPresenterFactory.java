/*
 * Supplies DiscussionPresenter instances to Dagger. Each get builds a new presenter with the
 * ApiClient from apiProvider and then runs the members injector on it, so no instance is shared
 * between calls.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionPresenterFactory implements Factory<DiscussionPresenter> {
    private final dagger.MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector;
    private final Provider<ApiClient> apiProvider;

    public DiscussionPresenterFactory(
            dagger.MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector,
            Provider<ApiClient> apiProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, inside newInstance.
        assert discussionPresenterMembersInjector != null;
        this.discussionPresenterMembersInjector = discussionPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public DiscussionPresenter get() {
        return newInstance();
    }

    public static Factory<DiscussionPresenter> create(
            dagger.MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector,
            Provider<ApiClient> apiProvider) {
        return new DiscussionPresenterFactory(discussionPresenterMembersInjector, apiProvider);
    }

    public DiscussionPresenter newInstance() {
        // Constructor injection comes first and member injection second, so members set by the
        // injector are not yet available while the constructor runs.
        DiscussionPresenter presenter = new DiscussionPresenter(apiProvider.get());
        discussionPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }
}
