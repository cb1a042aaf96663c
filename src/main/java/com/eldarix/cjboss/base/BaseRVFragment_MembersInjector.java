/*
 * Sets BaseRVFragment.presenter from the given Provider. Each injectMembers call takes a fresh
 * get(), so the Provider passed to create decides whether pages share a presenter.
 */
package com.eldarix.cjboss.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter of a BaseRVFragment page, a field that the page's own injector cannot
 * reach from its package.
 */
public final class BaseRVFragment_MembersInjector<P, T> implements MembersInjector<BaseRVFragment<P, T>> {

  private final Provider<P> presenterProvider;

  public BaseRVFragment_MembersInjector(Provider<P> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // injection, with a NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseRVFragment<P, T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter field is set here; any other injection a page needs happens elsewhere.
    instance.presenter = presenterProvider.get();
  }

  public static <P, T> MembersInjector<BaseRVFragment<P, T>> create(Provider<P> presenterProvider) {
    return new BaseRVFragment_MembersInjector<P, T>(presenterProvider);
  }
}
