/*
 * Supplies ApiPresenter objects to the injector: get delegates to newInstance, which passes the
 * provider's ApiClient to the constructor and then applies member injection to the result, so each
 * call produces a separate presenter.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiPresenterFactory
		implements
			Factory<ApiPresenter> {
	private final MembersInjector<ApiPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public ApiPresenter get() {
		return newInstance();
	}

	public ApiPresenterFactory(
			MembersInjector<ApiPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		// These checks only fire when assertions are enabled on the JVM; otherwise a null is
		// stored and only surfaces later as a failure in newInstance.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public ApiPresenter newInstance() {
		ApiPresenter instance =
				new ApiPresenter(
						apiProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<ApiPresenter> create(
			MembersInjector<ApiPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new ApiPresenterFactory(
				membersInjector, apiProvider);
	}
}
