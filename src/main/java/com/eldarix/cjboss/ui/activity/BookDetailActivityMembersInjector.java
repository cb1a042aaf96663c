package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.BookDetailPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three presenter fields of BookDetailActivity_xsm after the BaseActivity fields.
 */
public final class BookDetailActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<BookDetailPresenter> bookPresenter;

  private final Provider<ChapterPresenter> chapterPresenter;

  private final Provider<BookStatusPresenter> settingsManager;

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not a BookDetailActivity_xsm fails this cast with ClassCastException.
    injectFields((BookDetailActivity_xsm) instance);
  }

  public BookDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<BookDetailPresenter> bookPresenter,
      Provider<ChapterPresenter> chapterPresenter,
      Provider<BookStatusPresenter> settingsManager) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bookPresenter != null;
    this.bookPresenter = bookPresenter;
    assert chapterPresenter != null;
    this.chapterPresenter = chapterPresenter;
    assert settingsManager != null;
    this.settingsManager = settingsManager;
  }

  public void injectFields(BookDetailActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so these fields are set on an already injected base.
    baseInjector.injectMembers(instance);
    instance.bookDetailPresenter = bookPresenter.get();
    instance.chapterPresenter = chapterPresenter.get();
    // Despite its name, settingsManager supplies a BookStatusPresenter, stored as
    // bookStatusPresenter.
    instance.bookStatusPresenter = settingsManager.get();
  }

  public static MembersInjector<BookDetailActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<BookDetailPresenter> bookPresenter,
    Provider<ChapterPresenter> chapterPresenter,
    Provider<BookStatusPresenter> settingsManager) {
    return new BookDetailActivityMembersInjector(baseInjector, bookPresenter, chapterPresenter, settingsManager);
  }
}
