/*
 * Drives the book detail screen: each load method requests one kind of data from ApiClient,
 * fetches it on the io scheduler, delivers it on the Android main thread and registers the
 * subscription through the inherited addSubscription. Results reach the view only when the
 * inherited view field is non-null and the data is present. Only a failed detail request tells the
 * view about the error, while review and recommendation failures are dropped. A separate helper
 * opens the system uninstall screen for a package.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BookDetail;
import com.eldarix.cjboss.bean.HotReview;
import com.eldarix.cjboss.bean.RecommendBookList;
import com.eldarix.cjboss.ui.contract.BookDetailContract;
import com.eldarix.cjboss.utils.ErrorLogger;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * 图书详情页面逻辑实现
 */
public class BookDetailPresenter extends BasePresenter<BookDetailContract.View>
        implements BookDetailContract.Presenter<BookDetailContract.View> {
    private static final String TAG = "BookDetailPresenter";
    /**
     * Client received through the injected constructor; all three load methods read from it.
     */
    private ApiClient api;

    @Inject
    public BookDetailPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void loadBookDetail(String bookId) {
        addSubscription(api.getBookDetail(bookId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    // Skips the error display when no view is set.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            view.showError();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        showBookDetail((BookDetail) o);
                    }

                    // Ignores a null payload as well as a missing view, so neither reaches the
                    // view on the main thread.
                    public void showBookDetail(BookDetail detail) {
                        if (detail == null || view == null){
                            return;
                        }
                        view.displayBookDetail(detail);
                    }
                })
        );
    }

    @Override
    public void loadReviews(String bookId) {
        addSubscription(api.getHotReview(bookId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from the review request are swallowed, leaving the view unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showReviews((HotReview) o);
                    }

                    // An absent or empty review list is treated like no data, and nothing is
                    // shown.
                    public void showReviews(HotReview hotReview) {
                        List<HotReview.Reviews> reviews = hotReview.reviews;
                        if (reviews == null || reviews.isEmpty() || view == null){
                            return;
                        }
                        view.displayHotReviews(reviews);
                    }
                })
        );
    }

    @Override
    public void loadRecommendations(String bookId, String limit) {
        addSubscription(api.getRecommendBookList(bookId,limit)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showRecommendations((RecommendBookList) o);
                    }

                    // When ErrorLogger.enabled is set, the raw list is logged before the checks;
                    // the view gets the books only if the list is non-empty and a view is set.
                    public void showRecommendations(RecommendBookList list) {
                        if (ErrorLogger.enabled){
                            ErrorLogger.debug(list.booklists);
                        }
                        List<RecommendBookList.RecommendBook> books = list.booklists;
                        if (books == null || books.isEmpty() || view == null){
                            return;
                        }
                        view.displayRecommendBooks(books);
                    }
                }));
    }

    //拉起卸载应用
    public void uninstallPackage(Context context, String packageName) {
        // For packageName x.y this yields the data URI package:x.y that ACTION_DELETE takes.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        // NEW_TASK is required when the given context is not an Activity, for example an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
