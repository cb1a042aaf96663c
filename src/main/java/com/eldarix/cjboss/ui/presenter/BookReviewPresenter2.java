package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.base.BasePresenter;

import javax.inject.Inject;

/**
 * A review's page: the screen attaches and detaches it; it loads nothing.
 */
public class BookReviewPresenter2 extends BasePresenter<Object> {

    @Inject
    public BookReviewPresenter2() {
    }
}
