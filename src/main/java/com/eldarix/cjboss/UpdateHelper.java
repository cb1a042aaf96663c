/*
 * Holds two separate helpers: conversion of text to traditional Chinese script, and a one-shot
 * update check. checkUpdate subscribes to the api's version request and moves delivery to the main
 * thread. On a good answer it copies the version fields into shared preferences and then tells the
 * caller. The callback carries no data, so the caller reads the stored pre_ keys.
 */
package com.eldarix.cjboss;

import android.content.Context;

import com.eldarix.cjboss.bean.VersionInfo;
import com.eldarix.cjboss.bean.base.ResponseBase;
import com.eldarix.cjboss.utils.ErrorLogger;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.eldarix.cjboss.utils.UpdateCallbacks;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * The app's update check, and the script of the texts it shows.
 */
public class UpdateHelper {

    /** The text in traditional script (for AppConfig.language "rTW"). */
    public static String toTraditional(String text) {
        // Null in gives null out, so callers need not check before converting.
        return text == null ? null : ZhConverterUtil.toTraditional(text);
    }

    // ---- update check

    /**
     * Asks the server for the newest version, stores it under pre_vc, pre_info, pre_url,
     * pre_force and pre_package_name, then calls back on the main thread. A failed check stores
     * nothing and does not call back.
     */
    public static void checkUpdate(final Context context, final UpdateCallbacks.UpdateCallback callback) {
        ReaderApplication.getInstance().getAppComponent().getApiClient().getVersionInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBase<VersionInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.error("update check: " + e);
                    }

                    @Override
                    public void onNext(ResponseBase<VersionInfo> response) {
                        VersionInfo info = response.data;
                        // The answer counts only when data is present and msg is "success" in any
                        // letter case; any other answer is dropped with no callback.
                        if (info == null || !"success".equalsIgnoreCase(response.msg)) return;
                        SharedPrefUtils.putString(context, "pre_vc", info.vc);
                        SharedPrefUtils.putString(context, "pre_info", info.info);
                        SharedPrefUtils.putString(context, "pre_url", info.url);
                        SharedPrefUtils.putString(context, "pre_force", info.force);
                        SharedPrefUtils.putString(context, "pre_package_name", info.package_name);
                        // Runs only after all five keys are written, so the callback can read them
                        // at once.
                        callback.onCheckFinished();
                    }
                });
    }
}
