/*
 * Runs a book search for a query and sends the result list to the view on the main thread. The
 * query is trimmed once for the check and again for the request. A null or blank query returns at
 * once without calling the view, so neither complete() nor showError follows.
 */
package com.eldarix.cjboss.ui.presenter;

import android.text.TextUtils;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.contract.SearchContract;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Searches books by a trimmed, non-empty query and shows the results (an empty list when none
 * come back).
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private ApiClient apiService;

    @Inject
    public SearchPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getSearchResultList(String query) {
        if (query == null || TextUtils.isEmpty(query.trim())) return;
        addSubscription(apiService.searchBooks(query.trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDetail>() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(SearchDetail detail) {
                        // A reply whose books field is null becomes an empty, immutable list, so
                        // the view never receives null from here.
                        view.showSearchResultList(detail.books != null ? detail.books
                                : Collections.<SearchDetail.SearchBooks>emptyList());
                    }
                }));
    }
}
