/*
 * Fetches the books of one ranking by its id and hands the whole BooksByCats reply to the view on
 * the main thread, with the request tracked through addSubscription. Failures go to showError and
 * a normal end goes to complete().
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.ui.contract.SubRankContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 排行榜里的书: loads the books of one rank (week, month or total by its id).
 */
public class RankBooksPresenter extends BasePresenter<SubRankContract.SubRankView>
        implements SubRankContract.Presenter<SubRankContract.SubRankView> {

    private ApiClient api;

    @Inject
    public RankBooksPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void loadBooks(String rankId) {
        addSubscription(api.getRankBooks(rankId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByCats>() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BooksByCats books) {
                        // The reply is passed on unchanged. There is no offset or first-page flag,
                        // because the list comes from a single request.
                        view.showBooks(books);
                    }
                }));
    }
}
