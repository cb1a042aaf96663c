/*
 * Fetches a page of books for a tag string and shows them on the main thread, with the request
 * registered through addSubscription. The request takes start and limit as strings, so both are
 * converted here. The start offset also marks whether the reply is the first page.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.ui.contract.BooksByTagContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 按标签找书: loads the books of the tags page by page.
 */
public class TagBooksPresenter extends BasePresenter<BooksByTagContract.View>
        implements BooksByTagContract.Presenter<BooksByTagContract.View> {

    private ApiClient api;

    @Inject
    public TagBooksPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void getBooksByTag(String tags, final int start, int limit) {
        // The discovery page opens this screen with the text "null": no tag, every book.
        addSubscription(api.getBooksByTag("null".equals(tags) ? "" : tags, "" + start, "" + limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByTag>() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BooksByTag books) {
                        // start == 0 flags the first page. For example, start 0 with limit 20
                        // sends "0" and "20" and passes true.
                        view.showBooksByTag(books.books, start == 0);
                    }
                }));
    }
}
