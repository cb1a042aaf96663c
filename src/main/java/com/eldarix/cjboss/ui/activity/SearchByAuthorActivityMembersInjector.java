/*
 * Injects a SearchByAuthorActivity_xsm with an AuthorSearchPresenter in its presenter field, after
 * the BaseRVActivity<SearchDetail.SearchBooks> injector has set the inherited members. The base
 * injector type matches the one in SearchActivityMembersInjector, because both activities list
 * SearchDetail.SearchBooks entries.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.presenter.AuthorSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByAuthorActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<SearchDetail.SearchBooks>>
      baseInjector;

  private final Provider<AuthorSearchPresenter> authorSearchPresenter;

  /**
   * Dagger's raw call lands here and is narrowed by a cast, so any other type throws
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((SearchByAuthorActivity_xsm) instance);
  }

  public SearchByAuthorActivityMembersInjector(
      MembersInjector<BaseRVActivity<SearchDetail.SearchBooks>> baseInjector,
      Provider<AuthorSearchPresenter> authorSearchPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert authorSearchPresenter != null;
    this.authorSearchPresenter = authorSearchPresenter;
  }

  public void injectFields(SearchByAuthorActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is named authorSearchPresenter, but the activity field it fills is the generic
    // presenter.
    instance.presenter = authorSearchPresenter.get();
  }

  public static MembersInjector<SearchByAuthorActivity_xsm> create(
    MembersInjector<BaseRVActivity<SearchDetail.SearchBooks>> baseInjector,
    Provider<AuthorSearchPresenter> authorSearchPresenter) {
    return new SearchByAuthorActivityMembersInjector(baseInjector, authorSearchPresenter);
  }
}
