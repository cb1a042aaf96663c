/*
 * Injects a SubjectBookListDetailActivity_xsm, a BaseRVActivity over
 * BookListDetail.BookListBean.BooksBean items. injectFields delegates to that base injector and
 * then stores the provided SubjectDetailPresenter in subjectDetailPresenter. The raw injectMembers
 * override narrows Dagger's untyped call to that typed method.
 */
package com.eldarix.cjboss.ui.activity;

import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.ui.presenter.SubjectDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectBookListDetailActivityMembersInjector implements MembersInjector {
  /**
   * The nested generic argument has to match the activity's superclass, since a MembersInjector
   * for a differently parameterized BaseRVActivity is a different type.
   */
  private final MembersInjector<BaseRVActivity<BookListDetail.BookListBean.BooksBean>>
      baseInjector;

  private final Provider<SubjectDetailPresenter> subjectDetailPresenter;

  @Override
  public void injectMembers(Object instance) {
    injectFields((SubjectBookListDetailActivity_xsm) instance);
  }

  public SubjectBookListDetailActivityMembersInjector(
      MembersInjector<BaseRVActivity<BookListDetail.BookListBean.BooksBean>> baseInjector,
      Provider<SubjectDetailPresenter> subjectDetailPresenter) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert subjectDetailPresenter != null;
    this.subjectDetailPresenter = subjectDetailPresenter;
  }

  public void injectFields(SubjectBookListDetailActivity_xsm instance) {
    // A null instance throws before any injection, so nothing is left partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.subjectDetailPresenter = subjectDetailPresenter.get();
  }

  public static MembersInjector<SubjectBookListDetailActivity_xsm> create(
    MembersInjector<BaseRVActivity<BookListDetail.BookListBean.BooksBean>> baseInjector,
    Provider<SubjectDetailPresenter> subjectDetailPresenter) {
    return new SubjectBookListDetailActivityMembersInjector(baseInjector, subjectDetailPresenter);
  }
}
