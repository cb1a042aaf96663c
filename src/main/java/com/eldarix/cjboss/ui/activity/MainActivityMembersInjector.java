package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity fields, then two presenters, into MainActivity_xsm.
 */
public final class MainActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<HomePresenter> mainPresenter;

  private final Provider<BookStatusPresenter> settingsManager;

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast with ClassCastException.
    injectFields((MainActivity_xsm) instance);
  }

  public MainActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HomePresenter> mainPresenter,
      Provider<BookStatusPresenter> settingsManager) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert mainPresenter != null;
    this.mainPresenter = mainPresenter;
    assert settingsManager != null;
    this.settingsManager = settingsManager;
  }

  public void injectFields(MainActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields go in first, so the presenters are set on an already injected base.
    baseInjector.injectMembers(instance);
    instance.homePresenter = mainPresenter.get();
    // Despite its name, settingsManager supplies a BookStatusPresenter, stored as
    // bookStatusPresenter.
    instance.bookStatusPresenter = settingsManager.get();
  }

  public static MembersInjector<MainActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<HomePresenter> mainPresenter,
    Provider<BookStatusPresenter> settingsManager) {
    return new MainActivityMembersInjector(baseInjector, mainPresenter, settingsManager);
  }
}
