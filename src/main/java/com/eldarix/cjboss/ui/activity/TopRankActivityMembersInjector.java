/*
 * Injects a TopRankActivity_xsm: the BaseActivity injector runs first, and then the
 * RankingPresenter from the provider is stored in topRankPresenter. RankActivityMembersInjector
 * takes the same presenter type but pairs it with a BaseRVActivity<String> base injector and a
 * field named presenter.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopRankActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<RankingPresenter> topRankPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((TopRankActivity_xsm) instance);
  }

  public TopRankActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RankingPresenter> topRankPresenter) {
    // Assertions must be enabled for this null check to run at all.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert topRankPresenter != null;
    this.topRankPresenter = topRankPresenter;
  }

  public void injectFields(TopRankActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each injection calls get() anew, so whether it returns a shared presenter depends on the
    // provider's scope.
    instance.topRankPresenter = topRankPresenter.get();
  }

  public static MembersInjector<TopRankActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<RankingPresenter> topRankPresenter) {
    return new TopRankActivityMembersInjector(baseInjector, topRankPresenter);
  }
}
