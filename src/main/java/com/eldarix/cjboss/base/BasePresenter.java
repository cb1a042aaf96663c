/*
 * Generic base for presenters. The view is held between attachView and detachView. Requests
 * registered through addSubscription are collected in a CompositeSubscription that is made only on
 * the first add.
 */
package com.eldarix.cjboss.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter's view and the requests it has running; detachView drops both.
 */
public class BasePresenter<T> {

    protected T view;

    private CompositeSubscription subscriptions;

    public void attachView(T view) {
        this.view = view;
    }

    /** Unsubscribes every running request, so no answer reaches the gone view. */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Cleared because an unsubscribed CompositeSubscription cancels anything added to it
            // later; the next addSubscription starts a fresh one.
            subscriptions = null;
        }
        view = null;
    }

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }
}
