/*
 * Injects a BookHelpDetailActivity_xsm whose superclass is a BaseRVActivity of
 * CommentList.CommentsBean items. The matching base injector fills the inherited members, and then
 * the BookHelpPresenter provider's result is stored in the activity's commentPresenter field. The
 * static create factory and the constructor both keep the two collaborators in final fields for
 * use on any number of instances.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.CommentList;
import com.eldarix.cjboss.ui.presenter.BookHelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookHelpDetailActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<CommentList.CommentsBean>>
      baseInjector;

  private final Provider<BookHelpPresenter> bookHelpPresenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((BookHelpDetailActivity_xsm) instance);
  }

  public BookHelpDetailActivityMembersInjector(
      MembersInjector<BaseRVActivity<CommentList.CommentsBean>> baseInjector,
      Provider<BookHelpPresenter> bookHelpPresenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bookHelpPresenterProvider != null;
    this.bookHelpPresenterProvider = bookHelpPresenterProvider;
  }

  public void injectFields(BookHelpDetailActivity_xsm instance) {
    // A null instance is rejected with a NullPointerException before either the injector or the
    // provider runs, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The field is named commentPresenter even though it receives the BookHelpPresenter, so
    // renaming either side means changing both.
    instance.commentPresenter = bookHelpPresenterProvider.get();
  }

  public static MembersInjector<BookHelpDetailActivity_xsm> create(
    MembersInjector<BaseRVActivity<CommentList.CommentsBean>> baseInjector,
    Provider<BookHelpPresenter> bookHelpPresenterProvider) {
    return new BookHelpDetailActivityMembersInjector(baseInjector, bookHelpPresenterProvider);
  }
}
