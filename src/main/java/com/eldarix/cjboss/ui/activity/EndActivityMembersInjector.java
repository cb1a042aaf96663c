/*
 * Injects an EndActivity_xsm: after the BaseActivity injector has set the inherited members, the
 * EndPresenter provider's result is stored in the activity's presenter field.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.EndPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<EndPresenter> endPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((EndActivity_xsm) instance);
  }

  public EndActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector, Provider<EndPresenter> endPresenter) {
    // assert checks for null only when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException inside injectFields.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert endPresenter != null;
    this.endPresenter = endPresenter;
  }

  public void injectFields(EndActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The target field is the generic presenter rather than endPresenter, so the provider name and
    // the field name differ here.
    instance.presenter = endPresenter.get();
  }

  public static MembersInjector<EndActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector, Provider<EndPresenter> endPresenter) {
    return new EndActivityMembersInjector(baseInjector, endPresenter);
  }
}
