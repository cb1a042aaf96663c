/*
 * Injects a ReportActivity_xsm: the BaseActivity injector fills the inherited members, and then
 * the ReportPresenter supplied by the provider is stored in the activity's presenter field.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<ReportPresenter> reportPresenter;


  /**
   * Casts Dagger's untyped argument to ReportActivity_xsm; a mismatched object fails with
   * ClassCastException before any field is touched.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((ReportActivity_xsm) instance);
  }

  public ReportActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ReportPresenter> reportPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert reportPresenter != null;
    this.reportPresenter = reportPresenter;
  }

  public void injectFields(ReportActivity_xsm instance) {
    // Null is refused up front, so neither the base injector nor the provider is invoked for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = reportPresenter.get();
  }

  public static MembersInjector<ReportActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<ReportPresenter> reportPresenter) {
    return new ReportActivityMembersInjector(baseInjector, reportPresenter);
  }
}
