/*
 * Loads the book ranking list, emitting any cached copy first and then the network response, which
 * is stored back in the cache as a list. It can also start the system installer for an APK file.
 * Both completion and failure end with view.complete, so a failed load reaches the view only as
 * complete, with no error display.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.ui.contract.RankContract;
import com.eldarix.cjboss.utils.CacheKeyUtils;
import com.eldarix.cjboss.utils.RxCacheUtils;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class RankingPresenter extends BasePresenter<RankContract.RankView> implements RankContract.Presenter<RankContract.RankView> {
    @Override
    public void loadRankings() {
        // The key takes no parameters, so every call reads and writes one shared cache entry.
        String cacheKey = CacheKeyUtils.build("book-ranking-list");
        Observable network = api.getRanking()
                .compose(RxCacheUtils.saveListToCache(cacheKey));

        // cached data first, then the network result
        addSubscription(Observable.concat(RxCacheUtils.loadFromCache(cacheKey, RankingList.class), network)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.complete();
                    }

                    @Override
                    public void onNext(Object o) {
                        showRankings((RankingList) o);
                    }

                    // A null list, or a result that arrives when no view is set, is ignored.
                    public void showRankings(RankingList list) {
                        if (list == null) {
                            return;
                        }

                        if (view != null) {
                            view.showRankings(list);
                        }
                    }
                }));
    }

    private ApiClient api;

    @Inject
    public RankingPresenter(ApiClient api) {
        this.api = api;
    }

    //开始安装app
    public void installApk(Context context, File file){
        // The install is launched with the APK MIME type on a file URI, and NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
