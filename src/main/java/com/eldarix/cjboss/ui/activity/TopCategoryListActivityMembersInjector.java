/*
 * Wires a CategoryListPresenter into the top-level category activity after its BaseActivity
 * members are set. create and the constructor both hold the two collaborators in final fields so
 * they can be reused. Dagger's untyped injectMembers call is cast and forwarded to the typed
 * injectFields, which does the actual work.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.CategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity fields, then a CategoryListPresenter, into TopCategoryListActivity_xsm.
 */
public final class TopCategoryListActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<CategoryListPresenter> topCategoryPresenter;

  /**
   * A non-TopCategoryListActivity_xsm argument fails the cast with ClassCastException before any
   * member is written.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((TopCategoryListActivity_xsm) instance);
  }

  public TopCategoryListActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<CategoryListPresenter> topCategoryPresenter) {
    // assert is checked only when assertions are enabled; otherwise a null provider is kept and
    // throws on the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert topCategoryPresenter != null;
    this.topCategoryPresenter = topCategoryPresenter;
  }

  public void injectFields(TopCategoryListActivity_xsm instance) {
    // Null is rejected before the base injector runs, so there is no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The CategoryListPresenter is stored as topCategoryPresenter.
    instance.topCategoryPresenter = topCategoryPresenter.get();
  }

  public static MembersInjector<TopCategoryListActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<CategoryListPresenter> topCategoryPresenter) {
    return new TopCategoryListActivityMembersInjector(baseInjector, topCategoryPresenter);
  }
}
