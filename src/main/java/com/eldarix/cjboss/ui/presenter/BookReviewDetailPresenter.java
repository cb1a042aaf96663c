/*
 * Presenter typed on Object with no dependencies or calls; Dagger builds it through the empty
 * constructor.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.base.BasePresenter;

import javax.inject.Inject;

/**
 * A review's page: the screen attaches and detaches it; it loads nothing.
 */
public class BookReviewDetailPresenter extends BasePresenter<Object> {

    @Inject
    public BookReviewDetailPresenter() {
    }
}
