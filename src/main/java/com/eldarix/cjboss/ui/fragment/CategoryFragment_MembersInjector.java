/*
 * Fills a CategoryFragment_xsm's injected fields. It first hands the instance to the BaseFragment
 * injector so the inherited members are set, then assigns a value from the presenter provider to
 * the fragment's presenter field. The static create method only wraps the constructor, so one
 * injector built from both dependencies serves every fragment it is given.
 */
package com.eldarix.cjboss.ui.fragment;

import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.ui.presenter.CategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment_xsm> {

  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<CategoryListPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, Provider<CategoryListPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CategoryFragment_xsm instance) {
    // A null instance is rejected before either the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether two fragments share one presenter
    // depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CategoryFragment_xsm> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<CategoryListPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
