/*
 * Injects a SubOtherHomeRankActivity_xsm, a BaseRVActivity over BooksByCats.BooksBean items. The
 * base injector for that list type runs first, and then the RankBooksPresenter from the provider
 * is stored in rankBooksPresenter. Construction goes through create or the public constructor,
 * which take identical arguments.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.ui.presenter.RankBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubOtherHomeRankActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<BooksByCats.BooksBean>>
      baseInjector;

  private final Provider<RankBooksPresenter> rankBooksPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((SubOtherHomeRankActivity_xsm) instance);
  }

  public SubOtherHomeRankActivityMembersInjector(
      MembersInjector<BaseRVActivity<BooksByCats.BooksBean>> baseInjector,
      Provider<RankBooksPresenter> rankBooksPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert rankBooksPresenter != null;
    this.rankBooksPresenter = rankBooksPresenter;
  }

  public void injectFields(SubOtherHomeRankActivity_xsm instance) {
    // A null instance is refused before the base injector runs, so there is no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the presenter assignment so that the inherited members are set before the
    // subclass ones.
    baseInjector.injectMembers(instance);
    instance.rankBooksPresenter = rankBooksPresenter.get();
  }

  public static MembersInjector<SubOtherHomeRankActivity_xsm> create(
    MembersInjector<BaseRVActivity<BooksByCats.BooksBean>> baseInjector,
    Provider<RankBooksPresenter> rankBooksPresenter) {
    return new SubOtherHomeRankActivityMembersInjector(baseInjector, rankBooksPresenter);
  }
}
