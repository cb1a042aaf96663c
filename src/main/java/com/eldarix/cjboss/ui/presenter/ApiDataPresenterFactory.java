/*
 * Creates ApiDataPresenter instances for dependency injection. Each get call runs newInstance,
 * which builds a presenter around the ApiClient from the provider and then has the members
 * injector set its injected fields, so nothing is cached and every call returns a new object.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiDataPresenterFactory
		implements
			Factory<ApiDataPresenter> {
	private final MembersInjector<ApiDataPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public ApiDataPresenter get() {
		return newInstance();
	}

	public ApiDataPresenterFactory(
			MembersInjector<ApiDataPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public ApiDataPresenter newInstance() {
		ApiDataPresenter instance =
				new ApiDataPresenter(
						apiProvider.get());
		// This runs after the constructor, so the injected fields are not yet set while the
		// constructor body executes.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<ApiDataPresenter> create(
			MembersInjector<ApiDataPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new ApiDataPresenterFactory(
				membersInjector, apiProvider);
	}
}
