/*
 * Fills the three presenter fields of a BookDetailActivity_xsm through Dagger's MembersInjector
 * contract. The base injector first sets whatever BaseActivity declares, and then each provider's
 * get() result is assigned to its field. Instances are built through the static create factory or
 * the constructor, which keep the four collaborators in final fields so one injector can serve
 * many activity instances.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.ui.presenter.BookDetailPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity>
      baseInjector;

  private final Provider<BookDetailPresenter> bookDetailPresenterProvider;

  private final Provider<ChapterPresenter> chapterPresenter;

  private final Provider<BookStatusPresenter> bookStatusPresenterProvider;

  /**
   * This is the raw MembersInjector entry point, and the cast means a non-BookDetailActivity_xsm
   * argument fails with ClassCastException before anything is injected.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((BookDetailActivity_xsm) instance);
  }

  public BookDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<BookDetailPresenter> bookDetailPresenterProvider,
      Provider<ChapterPresenter> chapterPresenter,
      Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    // These assert checks run only when the JVM has assertions enabled; without them a null
    // argument is stored and only surfaces as a NullPointerException when injectFields calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bookDetailPresenterProvider != null;
    this.bookDetailPresenterProvider = bookDetailPresenterProvider;
    assert chapterPresenter != null;
    this.chapterPresenter = chapterPresenter;
    assert bookStatusPresenterProvider != null;
    this.bookStatusPresenterProvider = bookStatusPresenterProvider;
  }

  public void injectFields(BookDetailActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the inherited fields are set before the activity's own
    // presenters; if this call throws, all three presenter fields stay untouched.
    baseInjector.injectMembers(instance);
    // Each injection calls get() again, so whether two activities share a presenter depends on how
    // the provider is scoped, not on this class.
    instance.bookDetailPresenter = bookDetailPresenterProvider.get();
    instance.chapterPresenter = chapterPresenter.get();
    instance.bookStatusPresenter = bookStatusPresenterProvider.get();
  }

  public static MembersInjector<BookDetailActivity_xsm> create(
    MembersInjector<BaseActivity> baseInjector,
    Provider<BookDetailPresenter> bookDetailPresenterProvider,
    Provider<ChapterPresenter> chapterPresenter,
    Provider<BookStatusPresenter> bookStatusPresenterProvider) {
    return new BookDetailActivityMembersInjector(baseInjector, bookDetailPresenterProvider, chapterPresenter, bookStatusPresenterProvider);
  }
}
