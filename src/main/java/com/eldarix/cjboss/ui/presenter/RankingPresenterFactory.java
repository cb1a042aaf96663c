/*
 * Produces RankingPresenter objects for the injector, building each around the ApiClient that
 * apiProvider returns and then applying member injection; get forwards to newInstance, so callers
 * receive a new presenter every time.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingPresenterFactory
		implements Factory<RankingPresenter> {
	private final MembersInjector<RankingPresenter>
			membersInjector;

	private final Provider<ApiClient> apiProvider;

	@Override
	public RankingPresenter get() {
		return newInstance();
	}

	public RankingPresenterFactory(
			MembersInjector<RankingPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		// Assertions are checked only when enabled on the JVM; with them off, a null provider is
		// stored and fails on the first get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public RankingPresenter newInstance() {
		RankingPresenter instance =
				new RankingPresenter(
						apiProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<RankingPresenter>
	create(
			MembersInjector<RankingPresenter>
					membersInjector,
			Provider<ApiClient> apiProvider) {
		return new RankingPresenterFactory(
				membersInjector, apiProvider);
	}
}
