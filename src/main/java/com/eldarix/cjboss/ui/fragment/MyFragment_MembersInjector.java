/*
 * Injects a MyFragment_xsm in two stages. The injector for BaseRVFragment<MyPresenter,
 * CoolReaderRecord> fills the inherited members, then this class sets the subclass's own presenter
 * from its separate provider. Both collaborators are fixed at construction and reused on each
 * injectMembers call, and create is a static factory taking the same two arguments.
 */
package com.eldarix.cjboss.ui.fragment;

import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.CoolReaderRecord;
import com.eldarix.cjboss.ui.presenter.MyPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment_xsm> {

  private final MembersInjector<BaseRVFragment<MyPresenter, CoolReaderRecord>> baseInjector;

  /**
   * Supplies the BookStatusPresenter for the subclass field; it is queried once per injected
   * instance, never at construction.
   */
  private final Provider<BookStatusPresenter> presenterProvider;

  public MyFragment_MembersInjector(
      MembersInjector<BaseRVFragment<MyPresenter, CoolReaderRecord>> baseInjector, Provider<BookStatusPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyFragment_xsm instance) {
    // Null is refused before any step runs, so neither the base injection nor the provider call
    // happens for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector fills the BaseRVFragment members. This injector then sets only
    // MyFragment_xsm's own presenter field (a BookStatusPresenter, which hides the base's
    // MyPresenter), from a different provider than the base's.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyFragment_xsm> create(
      MembersInjector<BaseRVFragment<MyPresenter, CoolReaderRecord>> baseInjector,
      Provider<BookStatusPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
