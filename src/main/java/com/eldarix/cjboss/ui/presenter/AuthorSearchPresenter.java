/*
 * Fetches an author's books for the author search screen. The request goes out through the
 * ApiClient and is observed on the Android main thread, so the view is called on the UI thread. It
 * is registered with the base presenter through addSubscription. The view gets the books first and
 * is then told to stop refreshing, whether the request succeeded or failed.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.ui.contract.SearchContract;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The books of one author, for the author search screen.
 */
public class AuthorSearchPresenter extends BasePresenter<SearchContract.SearchView> {

    private final ApiClient api;

    @Inject
    public AuthorSearchPresenter(ApiClient api) {
        this.api = api;
    }

    /** The view gets the author's books (an empty list for none), then stopRefreshing. */
    public void searchByAuthor(String author) {
        // The subscription is handed to addSubscription instead of being dropped, so the base
        // presenter holds it.
        addSubscription(api.searchBooksByAuthor(author)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByTag>() {
                    @Override
                    public void onNext(BooksByTag data) {
                        // A response without books becomes an empty list, so the view always gets
                        // a list and never null.
                        view.onBooksLoaded(data.books != null ? data.books
                                : new ArrayList<BooksByTag.TagBook>());
                    }

                    @Override
                    public void onCompleted() {
                        // Stopping the refresh on completion as well as on error means the spinner
                        // ends whichever way the request ends.
                        view.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no onBooksLoaded call, so it keeps whatever it
                        // showed before.
                        view.stopRefreshing();
                    }
                }));
    }
}
