/*
 * Injects a BookReviewDetailActivity_xsm, a BaseRVActivity over CommentList.CommentsBean items.
 * injectFields first delegates to the base injector for the inherited members and then assigns the
 * reviewPresenter provider's result to the activity's reviewPresenter field. The raw injectMembers
 * override funnels Dagger's untyped call into that typed method.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.CommentList;
import com.eldarix.cjboss.ui.presenter.BookReviewDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookReviewDetailActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseRVActivity<CommentList.CommentsBean>>
      baseInjector;

  private final Provider<BookReviewDetailPresenter> reviewPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((BookReviewDetailActivity_xsm) instance);
  }

  public BookReviewDetailActivityMembersInjector(
      MembersInjector<BaseRVActivity<CommentList.CommentsBean>> baseInjector,
      Provider<BookReviewDetailPresenter> reviewPresenter) {
    // The null checks here are assert statements, which only fire with assertions enabled;
    // otherwise a null is kept and throws on the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert reviewPresenter != null;
    this.reviewPresenter = reviewPresenter;
  }

  public void injectFields(BookReviewDetailActivity_xsm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This takes the same base injector type as BookHelpDetailActivityMembersInjector, because
    // both activities extend BaseRVActivity<CommentList.CommentsBean>.
    baseInjector.injectMembers(instance);
    instance.reviewPresenter = reviewPresenter.get();
  }

  public static MembersInjector<BookReviewDetailActivity_xsm> create(
    MembersInjector<BaseRVActivity<CommentList.CommentsBean>> baseInjector,
    Provider<BookReviewDetailPresenter> reviewPresenter) {
    return new BookReviewDetailActivityMembersInjector(baseInjector, reviewPresenter);
  }
}
