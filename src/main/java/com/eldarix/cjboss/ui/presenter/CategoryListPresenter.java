/*
 * Loads the category list for the view by emitting a cached copy first and then a fresh network
 * copy, which is written back under the same cache key. Both sources are concatenated, so the
 * network request starts only after the cache source completes. Every emission is delivered on the
 * main thread, and the subscription is tracked with addSubscription. The class also has a helper
 * that opens the system uninstall screen for a package name.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.CategoryList;
import com.eldarix.cjboss.ui.contract.CategoryListContract;
import com.eldarix.cjboss.utils.CacheKeyUtils;
import com.eldarix.cjboss.utils.ErrorLogger;
import com.eldarix.cjboss.utils.RxCacheUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

/**
 * 分类页面逻辑实现
 */
public class CategoryListPresenter extends BasePresenter<CategoryListContract.View>
        implements CategoryListContract.Presenter<CategoryListContract.View> {


    @Override
    public void loadCategories() {
        // The key has no parameters, so every call reads and writes the same single cache entry.
        String cacheKey = CacheKeyUtils.build("book-category-list");
        // The network result passes through saveListToCache before it reaches the subscriber, so a
        // successful fetch refreshes the cache entry for the next call.
        Observable network = api.getCategoryList()
                .compose(RxCacheUtils.saveListToCache(cacheKey));

        // cached data first, then the network result
        addSubscription(Observable.concat(RxCacheUtils.loadFromCache(cacheKey, CategoryList.class), network)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Fires once, after both the cache source and the network source have
                        // finished.
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged, and complete() is still called, so the view gets
                        // the same closing call as on normal completion.
                        ErrorLogger.error(e.toString());
                        view.complete();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Called for each emission, the cached copy and the network result, so the
                        // list may be shown twice.
                        showCategories((CategoryList) o);
                    }

                    public void showCategories(CategoryList list) {
                        // A null list is skipped, and nothing is shown while view is null.
                        if (list == null){
                            return;
                        }
                        if (view != null){
                            view.displayCategoryList(list);
                        }
                    }
                }));
    }

    /**
     * Declared after loadCategories but set by the constructor, so it holds the injected ApiClient
     * before loadCategories can run.
     */
    private ApiClient api;

    @Inject
    public CategoryListPresenter(ApiClient api) {
        this.api = api;
    }

    //拉起卸载应用
    public void uninstallPackage(Context context, String packageName) {
        // For example, packageName com.example.reader gives the URI package:com.example.reader,
        // which ACTION_DELETE uses to pick the app.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
