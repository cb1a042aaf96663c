/*
 * Injects a TopRankFragment_xsm. The BaseFragment injector fills the inherited members first, then
 * this class stores a RankingPresenter from its provider in the fragment's presenter field. The
 * static create method returns a new injector over the same two dependencies.
 */
package com.eldarix.cjboss.ui.fragment;

import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopRankFragment_MembersInjector implements MembersInjector<TopRankFragment_xsm> {

  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<RankingPresenter> presenterProvider;

  public TopRankFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, Provider<RankingPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TopRankFragment_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The value is written straight into the fragment's package-private field, which only a class
    // in the same package can reach.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TopRankFragment_xsm> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RankingPresenter> presenterProvider) {
    return new TopRankFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
