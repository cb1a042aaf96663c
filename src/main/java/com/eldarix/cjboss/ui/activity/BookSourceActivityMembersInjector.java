/*
 * Injects a BookSourceActivity_xsm whose base class lists BookSource items. The
 * BaseRVActivity<BookSource> injector runs first, and then the provided BookSourcePresenter is
 * written to sourcePresenter. create builds the injector from the same two arguments as the
 * constructor.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.ui.presenter.BookSourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSourceActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<BookSource>>
      baseInjector;

  private final Provider<BookSourcePresenter> sourcePresenter;

  /**
   * Casts the untyped argument, so passing any other activity type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((BookSourceActivity_xsm) instance);
  }

  public BookSourceActivityMembersInjector(
      MembersInjector<BaseRVActivity<BookSource>> baseInjector,
      Provider<BookSourcePresenter> sourcePresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sourcePresenter != null;
    this.sourcePresenter = sourcePresenter;
  }

  public void injectFields(BookSourceActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // get() is called on every injection, so re-injecting the same activity replaces its presenter
    // with whatever the provider returns at that moment.
    instance.sourcePresenter = sourcePresenter.get();
  }

  public static MembersInjector<BookSourceActivity_xsm> create(
    MembersInjector<BaseRVActivity<BookSource>> baseInjector,
    Provider<BookSourcePresenter> sourcePresenter) {
    return new BookSourceActivityMembersInjector(baseInjector, sourcePresenter);
  }
}
