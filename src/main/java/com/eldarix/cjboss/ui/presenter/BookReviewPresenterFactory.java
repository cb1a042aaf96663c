/*
 * Creates BookReviewPresenter instances on demand. The constructor receives the provider's
 * ApiClient, the members injector then sets any injected fields, and get returns the result of
 * newInstance without caching it.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookReviewPresenterFactory
		implements
			Factory<BookReviewPresenter> {
	private final MembersInjector<BookReviewPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public BookReviewPresenter get() {
		return newInstance();
	}

	public BookReviewPresenterFactory(
			MembersInjector<BookReviewPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public BookReviewPresenter newInstance() {
		BookReviewPresenter instance =
				new BookReviewPresenter(
						apiProvider.get());
		// Member injection must follow construction because it works on an existing object; fields
		// it sets are still unset during the constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<BookReviewPresenter>
	create(
			MembersInjector<BookReviewPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new BookReviewPresenterFactory(
				membersInjector, apiProvider);
	}
}
