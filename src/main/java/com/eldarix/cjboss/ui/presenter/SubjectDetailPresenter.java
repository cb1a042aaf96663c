/*
 * Fetches one book list by its id and passes the whole BookListDetail to the view on the main
 * thread, with the request tracked by addSubscription. A failure calls showError and a normal end
 * calls complete(). No data is kept here between calls.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.ui.contract.SubjectBookListDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 书单详情: loads one book list with its books.
 */
public class SubjectDetailPresenter extends BasePresenter<SubjectBookListDetailContract.View>
        implements SubjectBookListDetailContract.Presenter<SubjectBookListDetailContract.View> {

    private ApiClient api;

    @Inject
    public SubjectDetailPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void getBookListDetail(String bookListId) {
        addSubscription(api.getBookListDetail(bookListId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookListDetail>() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BookListDetail data) {
                        // The reply is forwarded as it is; none of its fields are checked here.
                        view.showBookListDetail(data);
                    }
                }));
    }
}
