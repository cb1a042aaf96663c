/*
 * Loads a page of book reviews, showing a cached copy before the network result, and can launch
 * the system installer for an APK file. The cache key is built from the book id, sort order, start
 * and limit.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.HotReview;
import com.eldarix.cjboss.ui.contract.BookReviewContract;
import com.eldarix.cjboss.utils.CacheKeyUtils;
import com.eldarix.cjboss.utils.RxCacheUtils;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class BookReviewPresenter extends BasePresenter<BookReviewContract.View> implements BookReviewContract.Presenter<BookReviewContract.View> {
    @Override
    public void loadReviews(String bookId, String sort, int start, int limit) {
        String cacheKey = CacheKeyUtils.build("book-detail-review-list", bookId, sort, start, limit);
        // start and limit go to the API as strings, for example 20 becomes "20"; the composed step
        // saves the response bean under the same cacheKey.
        Observable network = api.getBookReviewList(bookId, sort, start+"", limit + "")
                .compose(RxCacheUtils.saveBeanToCache(cacheKey));

        // cached data first, then the network result
        addSubscription(Observable.concat(RxCacheUtils.loadFromCache(cacheKey, HotReview.class), network)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    // A failure in either the cache step or the network step ends the concatenated
                    // stream and shows the error.
                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        showReviews((HotReview) o);
                    }

                    public void showReviews(HotReview hotReview) {
                        // start 0 marks the page as a refresh, and any other start, for example
                        // 20, passes false; the cached and the network emission of one page both
                        // carry the same flag.
                        boolean isRefresh = (start == 0);
                        view.displayReviewList(hotReview.reviews, isRefresh);
                    }
                }));
    }

    private ApiClient api;

    @Inject
    public BookReviewPresenter(ApiClient api) {
        this.api = api;
    }

    //开始安装app
    public void installApk(Context context, File file){
        // ACTION_VIEW with the APK MIME type on a file URI hands the file to the system installer;
        // NEW_TASK allows a non-Activity context to start it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
