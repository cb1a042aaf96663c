/*
 * Injects a SearchActivity_xsm, a BaseRVActivity over SearchDetail.SearchBooks entries. It runs
 * that base class's injector and then stores the provided SearchPresenter in searchPresenter.
 * SearchByAuthorActivityMembersInjector uses the same base injector type.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<SearchDetail.SearchBooks>>
      baseInjector;

  private final Provider<SearchPresenter> searchPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((SearchActivity_xsm) instance);
  }

  public SearchActivityMembersInjector(
      MembersInjector<BaseRVActivity<SearchDetail.SearchBooks>> baseInjector,
      Provider<SearchPresenter> searchPresenter) {
    // These asserts guard against null only when assertions are enabled; with them off, a null is
    // stored and fails during injectFields.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert searchPresenter != null;
    this.searchPresenter = searchPresenter;
  }

  public void injectFields(SearchActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited list-activity members are filled before the presenter, which keeps the
    // superclass-then-subclass order.
    baseInjector.injectMembers(instance);
    instance.searchPresenter = searchPresenter.get();
  }

  public static MembersInjector<SearchActivity_xsm> create(
    MembersInjector<BaseRVActivity<SearchDetail.SearchBooks>> baseInjector,
    Provider<SearchPresenter> searchPresenter) {
    return new SearchActivityMembersInjector(baseInjector, searchPresenter);
  }
}
