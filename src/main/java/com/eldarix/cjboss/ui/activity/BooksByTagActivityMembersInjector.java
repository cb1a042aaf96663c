/*
 * Injects a BooksByTagActivity_xsm in two steps. The BaseActivity injector fills the inherited
 * members, and then the TagBooksPresenter from the provider is assigned to tagPresenter. Instances
 * come from create or the constructor and keep both collaborators in final fields.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.TagBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksByTagActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<TagBooksPresenter> tagPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((BooksByTagActivity_xsm) instance);
  }

  public BooksByTagActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<TagBooksPresenter> tagPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tagPresenter != null;
    this.tagPresenter = tagPresenter;
  }

  public void injectFields(BooksByTagActivity_xsm instance) {
    // Throws before any injection work, so a null never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Skipping this call would leave the BaseActivity members unset while the presenter field was
    // still filled.
    baseInjector.injectMembers(instance);
    instance.tagPresenter = tagPresenter.get();
  }

  public static MembersInjector<BooksByTagActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<TagBooksPresenter> tagPresenter) {
    return new BooksByTagActivityMembersInjector(baseInjector, tagPresenter);
  }
}
