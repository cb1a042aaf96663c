package com.eldarix.cjboss.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the AppCompatActivity fields, not the BaseActivity ones, then two presenters, into
 * SplashActivity_xsm.
 */
public final class SplashActivityMembersInjector implements MembersInjector {
  private final MembersInjector<AppCompatActivity>
      baseInjector;

  private final Provider<HomePresenter> splashPresenter;

  private final Provider<BookStatusPresenter> settingsManager;

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast with ClassCastException.
    injectFields((SplashActivity_xsm) instance);
  }

  public SplashActivityMembersInjector(
      MembersInjector<AppCompatActivity> baseInjector,
      Provider<HomePresenter> splashPresenter,
      Provider<BookStatusPresenter> settingsManager) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert splashPresenter != null;
    this.splashPresenter = splashPresenter;
    assert settingsManager != null;
    this.settingsManager = settingsManager;
  }

  public void injectFields(SplashActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // splashPresenter supplies a HomePresenter.
    instance.splashPresenter = splashPresenter.get();
    // settingsManager supplies a BookStatusPresenter, stored as bookshelfPresenter.
    instance.bookshelfPresenter = settingsManager.get();
  }

  public static MembersInjector<SplashActivity_xsm> create(
    MembersInjector<AppCompatActivity> baseInjector,
    Provider<HomePresenter> splashPresenter,
    Provider<BookStatusPresenter> settingsManager) {
    return new SplashActivityMembersInjector(baseInjector, splashPresenter, settingsManager);
  }
}
