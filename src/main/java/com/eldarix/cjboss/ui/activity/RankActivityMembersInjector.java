/*
 * Injects a RankActivity_xsm, a BaseRVActivity over String items. The base injector for that
 * parameterized class runs first, and then the RankingPresenter provider's result goes into the
 * activity's presenter field. TopRankActivityMembersInjector takes the same presenter type but
 * uses a BaseActivity base injector.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<String>>
      baseInjector;

  private final Provider<RankingPresenter> rankPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((RankActivity_xsm) instance);
  }

  public RankActivityMembersInjector(
      MembersInjector<BaseRVActivity<String>> baseInjector,
      Provider<RankingPresenter> rankPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert rankPresenter != null;
    this.rankPresenter = rankPresenter;
  }

  public void injectFields(RankActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each call to injectFields asks the provider again, so whether the presenter is shared
    // depends on the provider's scope.
    instance.presenter = rankPresenter.get();
  }

  public static MembersInjector<RankActivity_xsm> create(
    MembersInjector<BaseRVActivity<String>> baseInjector,
    Provider<RankingPresenter> rankPresenter) {
    return new RankActivityMembersInjector(baseInjector, rankPresenter);
  }
}
