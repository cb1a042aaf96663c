/*
 * Produces AppRecommendPresenter objects for injection by constructing each one with the ApiClient
 * the provider returns and then running the members injector on it; get forwards to newInstance,
 * so no instance is reused between calls.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRecommendPresenterFactory
		implements
			Factory<AppRecommendPresenter> {
	private final MembersInjector<AppRecommendPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public AppRecommendPresenter get() {
		return newInstance();
	}

	public AppRecommendPresenterFactory(
			MembersInjector<AppRecommendPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public AppRecommendPresenter newInstance() {
		AppRecommendPresenter instance =
				new AppRecommendPresenter(
						apiProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that wraps the two dependencies in a new factory typed as the Factory
	 * interface; callers then obtain presenters through get.
	 */
	public static Factory<AppRecommendPresenter>
	create(
			MembersInjector<AppRecommendPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new AppRecommendPresenterFactory(
				membersInjector, apiProvider);
	}
}
