/*
 * Builds a cache key from the fixed category and gender values plus the sort, paging and
 * distillate arguments, then emits the cached page for that key followed by the network page. The
 * network request is passed through RxUtils.cacheTransformer with the same key that
 * RxUtils.loadCache reads. Every list that arrives goes to onDataLoaded, and the view's refresh
 * indicator is stopped on completion and on error alike.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.DiscussionList;
import com.eldarix.cjboss.ui.contract.DiscussionContract;
import com.eldarix.cjboss.utils.KeyUtils;
import com.eldarix.cjboss.utils.RxUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

/**
 * 讨论区: loads a page of the girls' book discussion posts, cached copy first, then from the
 * network.
 */
public class DiscussionPresenter extends BasePresenter<DiscussionContract.DiscussionView> implements DiscussionContract.Presenter {

    private ApiClient apiService;

    @Inject
    public DiscussionPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * start of 0 tells the view to replace its list; any other start is passed as isRefresh false.
     */
    @Override
    public void getDiscussionList(final String sort, String distillate, final int start, int limit) {
        final String CATEGORY = "girl";
        final String STATUS = "all";
        final String PRIMARY = "all";
        final String GENDER = "all";
        // start and limit become strings inside the key, so pages at different offsets or sizes
        // get separate cache entries. For example, start 0 and start 20 with limit 20 use two
        // different keys.
        String key = KeyUtils.buildCacheKey("girl-book-discussion-list", CATEGORY, GENDER, sort, PRIMARY, start + "", limit + "", distillate);

        Observable<DiscussionList> remote = apiService.getDiscussionList(CATEGORY, STATUS, sort, PRIMARY, start + "", limit + "", distillate).compose(RxUtils.cacheTransformer(key));

        Observable<DiscussionList> local = RxUtils.loadCache(key, DiscussionList.class);

        // concat subscribes to remote only after local completes, so a cached page reaches the
        // view before the fresh one. An error from local ends the stream before remote is ever
        // requested.
        addSubscription(Observable.concat(local, remote)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussionList>() {
                    @Override
                    public void onNext(DiscussionList discussionList) {
                        handleDiscussions(discussionList);
                    }

                    @Override
                    public void onCompleted() {
                        view.onStopRefresh();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The error itself is not passed on; the view only leaves its refreshing
                        // state.
                        view.onStopRefresh();
                    }

                    public void handleDiscussions(DiscussionList discussionList) {

                        // Every list delivered to onNext is handled with the same isRefresh value,
                        // taken from start.
                        boolean isRefresh = start == 0;
                        view.onDataLoaded(discussionList.posts, isRefresh);

                    }
                }));
    }
    public void logStatus() {
        System.out.println("这里是无效代码，请不要理会");
        double v = Math.asin(Math.max(10, 20));
        System.out.println(v);
        String s_g = String.valueOf(10000000);
        System.out.println(s_g.length());
        System.out.println("===========end===========");
    }
}
