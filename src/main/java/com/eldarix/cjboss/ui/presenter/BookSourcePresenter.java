/*
 * Asks the ApiClient for a book's sources, observing on the main thread. The presenter passes the
 * list or an error to the source-picker view. The subscription is handed to the base presenter
 * through addSubscription. Both callbacks check the view first, because it may be null by the time
 * the response arrives.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.ui.contract.BookSourceContract;
import com.eldarix.cjboss.utils.ErrorLogger;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the sources of a book for the source picker.
 */
public class BookSourcePresenter extends BasePresenter<BookSourceContract.View> implements BookSourceContract.Presenter<BookSourceContract.View> {

    private final ApiClient api;

    @Inject
    public BookSourcePresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void getBookSource(String bookId) {
        // The request runs under addSubscription, and observeOn makes the callbacks below run on
        // the UI thread.
        addSubscription(api.getBookSource(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BookSource>>() {
                    @Override
                    public void onNext(List<BookSource> list) {
                        // A missing view drops the result quietly instead of failing.
                        if (view != null) view.showBookSource(list);
                    }

                    // Nothing is needed on completion: onNext has already passed the list on.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the view check, so it is recorded even when
                        // no view is left to tell.
                        ErrorLogger.error("book sources: " + e);
                        if (view != null) view.showError();
                    }
                }));
    }
}
