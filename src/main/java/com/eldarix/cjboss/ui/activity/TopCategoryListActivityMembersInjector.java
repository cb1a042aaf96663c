package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.CategoryPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity fields, then a CategoryPresenter2, into TopCategoryListActivity_xsm.
 */
public final class TopCategoryListActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<CategoryPresenter2> topCategoryPresenter;

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast with ClassCastException.
    injectFields((TopCategoryListActivity_xsm) instance);
  }

  public TopCategoryListActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<CategoryPresenter2> topCategoryPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert topCategoryPresenter != null;
    this.topCategoryPresenter = topCategoryPresenter;
  }

  public void injectFields(TopCategoryListActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The CategoryPresenter2 is stored as topCategoryPresenter.
    instance.topCategoryPresenter = topCategoryPresenter.get();
  }

  public static MembersInjector<TopCategoryListActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<CategoryPresenter2> topCategoryPresenter) {
    return new TopCategoryListActivityMembersInjector(baseInjector, topCategoryPresenter);
  }
}
