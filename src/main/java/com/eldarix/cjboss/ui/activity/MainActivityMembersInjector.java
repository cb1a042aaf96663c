/*
 * Injects a MainActivity_xsm with two presenters, HomePresenter into homePresenter and
 * BookStatusPresenter into bookStatusPresenter, after the BaseActivity injector has set its
 * inherited members. SplashActivityMembersInjector takes the same pair of presenter providers but
 * delegates to an AppCompatActivity base injector instead.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<BookStatusPresenter> bookStatusPresenterProvider;

  /**
   * This is the entry point for Dagger's raw MembersInjector call; the cast rejects any other type
   * with ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((MainActivity_xsm) instance);
  }

  public MainActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HomePresenter> homePresenterProvider,
      Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
    assert bookStatusPresenterProvider != null;
    this.bookStatusPresenterProvider = bookStatusPresenterProvider;
  }

  public void injectFields(MainActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is base members, then homePresenter, then bookStatusPresenter; if a provider
    // throws, the later fields stay unassigned.
    baseInjector.injectMembers(instance);
    instance.homePresenter = homePresenterProvider.get();
    instance.bookStatusPresenter = bookStatusPresenterProvider.get();
  }

  public static MembersInjector<MainActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<HomePresenter> homePresenterProvider,
    Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    return new MainActivityMembersInjector(baseInjector, homePresenterProvider, bookStatusPresenterProvider);
  }
}
