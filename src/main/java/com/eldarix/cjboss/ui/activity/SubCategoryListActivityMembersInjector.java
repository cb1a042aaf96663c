/*
 * Injects a SubCategoryListActivity_xsm by running the BaseActivity injector and then assigning
 * the CategoryPresenter from the provider to the activity's presenter field.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryListActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<CategoryPresenter> categoryPresenter;

  /**
   * Narrows Dagger's untyped argument with a cast, so other activity types throw
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((SubCategoryListActivity_xsm) instance);
  }

  public SubCategoryListActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<CategoryPresenter> categoryPresenter) {
    // assert runs only with assertions enabled, so null arguments are otherwise accepted and fail
    // later in injectFields.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert categoryPresenter != null;
    this.categoryPresenter = categoryPresenter;
  }

  public void injectFields(SubCategoryListActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // A new get() call happens on every injection, so whether activities share a presenter depends
    // on the provider's scope.
    instance.presenter = categoryPresenter.get();
  }

  public static MembersInjector<SubCategoryListActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<CategoryPresenter> categoryPresenter) {
    return new SubCategoryListActivityMembersInjector(baseInjector, categoryPresenter);
  }
}
