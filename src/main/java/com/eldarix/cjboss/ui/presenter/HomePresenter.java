/*
 * Drives the main screen. It loads the share configuration, the read/write switches and the
 * in-chapter ad, refreshes shelf books with their latest chapter data, fetches recommended books
 * and uploads device information. Results move to the Android main thread before touching the
 * view. Most subscriptions are kept through addSubscription from BasePresenter, but
 * uploadDeviceInfo's is not. Shelf state is read and written through the CollectionsManager
 * singleton, so syncBookShelf and refreshBooks act on the same collection. Failures are mostly
 * logged or ignored; only syncBookShelf reports them, through onNetworkError.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eldarix.cjboss.ReaderApplication;
import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.AppDeviceInfo;
import com.eldarix.cjboss.bean.ChapterMiddleAd;
import com.eldarix.cjboss.bean.Recommend;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.RecommendUpdated;
import com.eldarix.cjboss.bean.ShareConfig;
import com.eldarix.cjboss.bean.WRConfig;
import com.eldarix.cjboss.bean.base.ResponseBase;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.EventManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.contract.HomeContract;
import com.eldarix.cjboss.utils.DeviceUtils;
import com.eldarix.cjboss.utils.ErrorLogger;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action1;

/**
 * HomePresenter
 */
public class HomePresenter extends BasePresenter<HomeContract.MainView> implements HomeContract.Presenter<HomeContract.MainView> {


    private ApiClient apiService;

    @Inject
    public HomePresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadShareConfig() {

        // Only a response whose message lowercases to success is saved. An error or any other
        // message means saveShareConfig is not called.
        addSubscription(apiService.getShareConfig()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBase<ShareConfig>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBase<ShareConfig> shareConfigResponseBase) {
                        handleShareConfig(shareConfigResponseBase);
                    }

                    public void handleShareConfig(ResponseBase<ShareConfig> responseBase) {
                        if (responseBase != null) {
                            if (responseBase.msg.toLowerCase().equals("success")) {
                                view.saveShareConfig(responseBase.data);
                            }
                        }
                    }
                }));

    }

    @Override
    public void syncBookShelf() {

        List<RecommendBooks> lists = CollectionsManager.getInstance().getCollectionList();

        // With no collected books, onBookListUpdated is still called, so the view leaves its syncing
        // state without any request being made.
        if (lists == null || lists.isEmpty()) {
            view.onBookListUpdated();
            return;
        }

        // Joins the ids with commas and no trailing separator, because the comma is skipped only
        // at the last index. For example, ids a, b, c become "a,b,c".
        StringBuilder bookIds = new StringBuilder();
        for (int i = 0; i < lists.size(); ++i) {
            if (i == lists.size() - 1) {
                bookIds.append(lists.get(i)._id);
            } else {
                bookIds.append(lists.get(i)._id).append(",");
            }
        }

        // A single request with "updated" and the joined ids asks for every collected book at
        // once. Each returned entry writes that book's last chapter, update time and chapter count
        // into CollectionsManager.
        addSubscription(apiService.getRecommendUpdated("updated", bookIds.toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RecommendUpdated>>() {
                    @Override
                    public void onCompleted() {
                        // onBookListUpdated comes only after all updates are stored, so the view
                        // reloads from the updated collection. On error the view gets
                        // onNetworkError instead, and onBookListUpdated is not called.
                        view.onBookListUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(List<RecommendUpdated> updates) {
                        handleUpdates(updates);
                    }

                    public void handleUpdates(List<RecommendUpdated> updates) {
                        // A null list changes nothing, and completion still follows.
                        if (updates == null) return;
                        for (RecommendUpdated update : updates) {
                            CollectionsManager.getInstance().setLastChapterAndLatelyUpdate(update._id, update.lastChapter, update.updated, update.chaptersCount);
                        }
                    }
                }));
    }

    @Override
    public void uploadDeviceInfo() {

        // The try covers the synchronous steps: filling in the device info and building the
        // request. Errors emitted by the request itself go to onError and are only printed.
        try {
            AppDeviceInfo appDeviceInfo = AppDeviceInfo.getInstance();
            appDeviceInfo.deviceId = DeviceUtils.getDeviceId(ReaderApplication.appContext);
            apiService.uploadDeviceInfo(appDeviceInfo)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBase<Object>>() {
                        @Override
                        public void onNext(ResponseBase<Object> objectResponseBase) {
                            handleResponse(objectResponseBase);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        public void handleResponse(ResponseBase<Object> responseBase) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the recommended books of the chosen gender to books; with putOnShelf they go on the
     * shelf, as the first launch needs, and with notify the shelf is told to reload.
     */
    public void refreshBooks(final boolean putOnShelf, final List<RecommendBooks> books, final boolean notify) {
        // There is no subscribeOn here, unlike loadShareConfig; only the callbacks are moved to
        // the main thread.
        addSubscription(apiService.getRecommend(SettingManager.getInstance().getUserChooseSex())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.error("recommended books: " + e);
                    }

                    @Override
                    public void onNext(Recommend recommend) {
                        // The caller's list is changed in place, with the recommendations appended
                        // after what it already holds. With putOnShelf, the whole combined list is
                        // stored as the collection, not only the new books.
                        books.addAll(recommend.books);
                        if (putOnShelf) {
                            CollectionsManager.getInstance().putCollectionList(books);
                        }
                        if (notify) {
                            // notify only fires the refresh event; the shelf reload happens
                            // wherever that event is handled.
                            EventManager.refreshCollectionList();
                        }
                    }
                }));
    }

    /** The registration changed: the device info goes up again. */
    public void refreshRegisterInfo() {
        uploadDeviceInfo();
    }

    /**
     * Reads the package name from an APK file without installing it, and returns null when the
     * archive cannot be parsed.
     */
    public String getApkPackageName(Context context, File file) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo.applicationInfo.packageName;
        }
        return null;
    }

    /**
     * Fetches the read/write switches and the in-chapter ad for the main screen to keep; a
     * failure leaves what it kept before. release has no work to do for this presenter.
     */
    @Override
    public void start() {
        // The two requests are independent, so either may arrive first and a failure of one does
        // not stop the other. Each error is logged under its own label.
        addSubscription(apiService.getWRConfig()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBase<WRConfig>>() {
                    @Override
                    public void call(ResponseBase<WRConfig> response) {
                        // "success".equalsIgnoreCase returns false for a null msg, so a missing
                        // message counts as not successful.
                        if ("success".equalsIgnoreCase(response.msg)) view.saveWRConfig(response.data);
                    }
                }, logError("WR config")));
        addSubscription(apiService.getChapterMiddleAd()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChapterMiddleAd>() {
                    @Override
                    public void call(ChapterMiddleAd ad) {
                        view.setChapterMiddleAd(ad);
                    }
                }, logError("chapter ad")));
    }

    /**
     * Builds an error handler that writes the label, a colon and the throwable to ErrorLogger. For
     * example, a failed ad request logs "chapter ad: " followed by the exception's text.
     */
    private static Action1<Throwable> logError(final String what) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                ErrorLogger.error(what + ": " + e);
            }
        };
    }

    @Override
    public void release() {
    }
}
