/*
 * A factory for CategoryListPresenter: each newInstance() takes an ApiClient from its provider,
 * passes it to the constructor, then lets the members injector fill the rest. create() is a static
 * shortcut to the constructor, and get() just calls newInstance().
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the CategoryListPresenter type on every get(); no instance is cached between calls.
 */
public final class CategoryListPresenterFactory
		implements
			Factory<CategoryListPresenter> {
	private final MembersInjector<CategoryListPresenter>
			membersInjector;

	/**
	 * Read on every newInstance(), so each presenter receives whatever ApiClient the provider
	 * gives at that moment.
	 */
	private final Provider<ApiClient> apiProvider;

	@Override
	public CategoryListPresenter get() {
		return newInstance();
	}

	public CategoryListPresenterFactory(
			MembersInjector<CategoryListPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		// Checked only when assertions are enabled. With them off, a null is stored and fails on
		// first use.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public CategoryListPresenter newInstance() {
		CategoryListPresenter instance =
				new CategoryListPresenter(
						apiProvider.get());
		// Member injection must follow the constructor, since it works on the built instance.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<CategoryListPresenter>
	create(
			MembersInjector<CategoryListPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new CategoryListPresenterFactory(
				membersInjector, apiProvider);
	}
}
