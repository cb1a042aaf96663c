/*
 * Supplies SubjectPresenter objects for injection: newInstance passes the provider's ApiClient
 * into the constructor and afterwards runs the members injector on the new object, and get returns
 * a fresh instance from it on every call.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectPresenterFactory
		implements
			Factory<SubjectPresenter> {
	private final MembersInjector<SubjectPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public SubjectPresenter get() {
		return newInstance();
	}

	public SubjectPresenterFactory(
			MembersInjector<SubjectPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public SubjectPresenter newInstance() {
		SubjectPresenter instance =
				new SubjectPresenter(
						apiProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static helper that returns a new factory as the Factory interface, holding the two
	 * dependencies for later get calls.
	 */
	public static Factory<SubjectPresenter>
	create(
			MembersInjector<SubjectPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new SubjectPresenterFactory(
				membersInjector, apiProvider);
	}
}
