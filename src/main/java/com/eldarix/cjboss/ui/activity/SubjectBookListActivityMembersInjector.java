/*
 * Injects a SubjectBookListActivity_xsm: the BaseActivity injector fills the inherited members,
 * and then the SubjectPresenter supplied by the provider is written to subjectPresenter.
 * SubjectBookListDetailActivityMembersInjector, by contrast, builds on a BaseRVActivity base
 * injector.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.SubjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectBookListActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<SubjectPresenter> subjectPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((SubjectBookListActivity_xsm) instance);
  }

  public SubjectBookListActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SubjectPresenter> subjectPresenter) {
    // Null is caught here only when assertions are enabled; otherwise the stored null throws
    // inside injectFields.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert subjectPresenter != null;
    this.subjectPresenter = subjectPresenter;
  }

  public void injectFields(SubjectBookListActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the base injector throws, subjectPresenter is left as it was, because the assignment
    // below never runs.
    baseInjector.injectMembers(instance);
    instance.subjectPresenter = subjectPresenter.get();
  }

  public static MembersInjector<SubjectBookListActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<SubjectPresenter> subjectPresenter) {
    return new SubjectBookListActivityMembersInjector(baseInjector, subjectPresenter);
  }
}
