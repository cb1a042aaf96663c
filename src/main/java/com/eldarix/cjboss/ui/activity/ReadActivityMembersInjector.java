/*
 * Injects a ReadActivity_xsm with a ChapterPresenter and a BookStatusPresenter after the
 * BaseActivity injector has set the inherited members. It takes the same two presenter providers
 * as BookDetailActivityMembersInjector, without the book-detail one, but stores them under
 * different field names on the activity.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<ChapterPresenter> chapterPresenter;

  private final Provider<BookStatusPresenter> bookStatusPresenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((ReadActivity_xsm) instance);
  }

  /**
   * The chapter provider comes before the book-status provider, and create passes them through in
   * that order; swapping them would not compile because the Provider type arguments differ.
   */
  public ReadActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ChapterPresenter> chapterPresenter,
      Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert chapterPresenter != null;
    this.chapterPresenter = chapterPresenter;
    assert bookStatusPresenterProvider != null;
    this.bookStatusPresenterProvider = bookStatusPresenterProvider;
  }

  public void injectFields(ReadActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The ChapterPresenter lands in readPresenter, not in a field named after chapters as on the
    // book-detail screen.
    instance.readPresenter = chapterPresenter.get();
    // The BookStatusPresenter is stored as shelfPresenter.
    instance.shelfPresenter = bookStatusPresenterProvider.get();
  }

  public static MembersInjector<ReadActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<ChapterPresenter> chapterPresenter,
    Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    return new ReadActivityMembersInjector(baseInjector, chapterPresenter, bookStatusPresenterProvider);
  }
}
