package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the CategoryPresenter2 type on every get(); no instance is cached between calls.
 */
public final class CategoryPresenterFactory
		implements
			Factory<CategoryPresenter2> {
	private final MembersInjector<CategoryPresenter2>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public CategoryPresenter2 get() {
		return newInstance();
	}

	public CategoryPresenterFactory(
			MembersInjector<CategoryPresenter2>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public CategoryPresenter2 newInstance() {
		CategoryPresenter2 instance =
				new CategoryPresenter2(
						apiProvider.get());
		// Member injection must follow the constructor, since it works on the built instance.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<CategoryPresenter2>
	create(
			MembersInjector<CategoryPresenter2>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new CategoryPresenterFactory(
				membersInjector, apiProvider);
	}
}
