/*
 * Injects a SplashActivity_xsm with a HomePresenter and a BookStatusPresenter, just as
 * MainActivityMembersInjector does for the main activity. The difference is that the inherited
 * members come from an AppCompatActivity injector rather than a BaseActivity one. The constructor
 * and create both take the base injector first and the two presenter providers after it.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector {
  /**
   * Because this is typed to AppCompatActivity, only members declared on that support-library
   * class or its supertypes are injected before the presenters.
   */
  private final MembersInjector<AppCompatActivity>
      baseInjector;

  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<BookStatusPresenter> bookStatusPresenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((SplashActivity_xsm) instance);
  }

  public SplashActivityMembersInjector(
      MembersInjector<AppCompatActivity> baseInjector,
      Provider<HomePresenter> homePresenterProvider,
      Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
    assert bookStatusPresenterProvider != null;
    this.bookStatusPresenterProvider = bookStatusPresenterProvider;
  }

  public void injectFields(SplashActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, then homePresenter, then bookStatusPresenter; a throwing provider
    // leaves the later fields unassigned.
    baseInjector.injectMembers(instance);
    instance.homePresenter = homePresenterProvider.get();
    instance.bookStatusPresenter = bookStatusPresenterProvider.get();
  }

  public static MembersInjector<SplashActivity_xsm> create(
    MembersInjector<AppCompatActivity> baseInjector,
    Provider<HomePresenter> homePresenterProvider,
    Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    return new SplashActivityMembersInjector(baseInjector, homePresenterProvider, bookStatusPresenterProvider);
  }
}
