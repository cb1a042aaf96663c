/*
 * Fetches the recommended-app list on an IO thread and turns each entry into an AppInfo that the
 * view can show and download. Each AppInfo gets a save path from StorageUtils based on the entry's
 * URL, an ".apk" suffix when the entry names a package, and an id made from the URL and that final
 * path. The view gets showAppRecommend with the whole list, showError on a missing body or a
 * failed request, and complete once the request finishes.
 */
package com.eldarix.cjboss.ui.presenter;

import android.text.TextUtils;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.AppRecommend;
import com.eldarix.cjboss.bean.task.AppInfo;
import com.eldarix.cjboss.ui.contract.AppRecommendContract;
import com.eldarix.filedownloader.util.StorageUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;

public class AppRecommendPresenter extends BasePresenter<AppRecommendContract.View> implements AppRecommendContract.Presenter<AppRecommendContract.View> {

    private ApiClient apiService;

    @Inject
    public AppRecommendPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadAppRecommend() {
        // The subscription is handed to addSubscription from BasePresenter. The request runs on
        // the IO scheduler and the callbacks run on the Android main thread, so they can call the
        // view directly.
        addSubscription(apiService.getAppRecommend()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppRecommend>() {
                    @Override
                    public void onNext(AppRecommend appRecommend) {
                        handleRecommend(appRecommend);
                    }

                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    public void handleRecommend(AppRecommend appRecommend) {
                        // A null body, data or list counts as an error, but an empty list does not
                        // and yields an empty showAppRecommend. After onNext the stream can still
                        // complete, so showError and then complete may both reach the view.
                        if (appRecommend == null
                                || appRecommend.data == null
                                || appRecommend.data.list == null) {
                            view.showError();
                        } else {
                            ArrayList<AppInfo> appInfos = new ArrayList<>();
                            for (AppRecommend.DataBean.ListBean listBean : appRecommend.data.list
                                    ) {
                                AppInfo appInfo = new AppInfo();
                                appInfo.setName(listBean.name);
                                appInfo.setPackageName(listBean.pkg_name);
                                appInfo.icon = listBean.icon;
                                appInfo.content = listBean.desc;
                                appInfo.setUrl(listBean.url);
                                // The suffix is added before the id is computed, so an entry with
                                // a package name gets an id built from the path ending in .apk.
                                // Computing the id first would give a different id for the same
                                // download.
                                appInfo.path = StorageUtils.getDefaultSavePath(listBean.url);
                                if (!TextUtils.isEmpty(appInfo.packageName)) {
                                    appInfo.path += ".apk";
                                }
                                appInfo.id = StorageUtils.generateId(listBean.url, appInfo.path);
                                appInfos.add(appInfo);
                            }
                            view.showAppRecommend(appInfos);
                        }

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
