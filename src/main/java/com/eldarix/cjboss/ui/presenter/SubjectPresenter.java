/*
 * Requests one page of book lists filtered by gender, tag and sort, passing start and limit to the
 * server unchanged, and shows the page on the main thread. The start offset is captured so the
 * reply can be marked as the first page or not.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.ui.contract.SubjectBookListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 主题书单: loads the book lists page by page.
 */
public class SubjectPresenter extends BasePresenter<SubjectBookListContract.View>
        implements SubjectBookListContract.Presenter<SubjectBookListContract.View> {

    private ApiClient api;

    @Inject
    public SubjectPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void loadBookLists(String gender, String tag, String sort, final int start, int limit) {
        addSubscription(api.getBookLists(gender, tag, sort, start, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookLists>() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BookLists bookLists) {
                        // True only for start 0; for example, start 0 gives true and start 20
                        // gives false. Earlier requests are not cancelled, so replies from
                        // overlapping calls arrive in whatever order the server answers.
                        view.showBookLists(bookLists.bookLists, start == 0);
                    }
                }));
    }
}
