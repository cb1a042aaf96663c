package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BookDetailPresenter with an ApiClient from apiProvider; nothing is
 * cached.
 */
public final class BookDetailPresenterFactory
		implements
			Factory<BookDetailPresenter> {
	private final MembersInjector<BookDetailPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public BookDetailPresenter get() {
		return newInstance();
	}

	public BookDetailPresenterFactory(
			MembersInjector<BookDetailPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public BookDetailPresenter newInstance() {
		BookDetailPresenter instance =
				new BookDetailPresenter(
						apiProvider.get());
		// Member injection needs the built instance, so it follows the constructor call.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<BookDetailPresenter>
	create(
			MembersInjector<BookDetailPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new BookDetailPresenterFactory(
				membersInjector, apiProvider);
	}
}
