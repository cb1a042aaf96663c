/*
 * Drives a sub-category screen with two separate requests: the level-two category list, and a page
 * of books for a chosen category, sort and offset. The books request is kept in a field so that a
 * new one cancels the previous one before it starts. Both requests are registered with
 * addSubscription and delivered to the view on the main thread. Either one reports failure through
 * showError and a normal end of its stream through complete().
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.bean.CategoryListLv2;
import com.eldarix.cjboss.ui.contract.SubCategoryView;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 分类详情: the sub-categories of every category, and a category's books by sort.
 */
public class CategoryPresenter extends BasePresenter<SubCategoryView> {

    private ApiClient api;
    /** The running books request: a newer one ends it, so only the current sort and sub-category fill the page. */
    private Subscription booksRequest;

    @Inject
    public CategoryPresenter(ApiClient api) {
        this.api = api;
    }

    public void getCategoryList() {
        addSubscription(api.getCategoryListLv2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryListLv2>() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(CategoryListLv2 list) {
                        view.onCategoriesLoaded(list);
                    }
                }));
    }

    /** sortType: hot, new, reputation or over; minor empty for the whole category. */
    public void getCategoryBooks(String gender, String major, String minor, String sortType,
                                 final int start, int limit) {
        // The first call finds the field null and skips this step; unsubscribing a request that
        // has already finished does nothing.
        if (booksRequest != null) booksRequest.unsubscribe();
        // The argument order differs from this method's: sortType goes second, before major and
        // minor.
        addSubscription(booksRequest = api.getBooksByCats(gender, sortType, major, minor, start, limit)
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
                        // The second argument is true only for start 0, which marks the first
                        // page. For example, start 0 gives true and start 20 gives false.
                        view.showCategoryBooks(books.books, start == 0);
                    }
                }));
    }
}
