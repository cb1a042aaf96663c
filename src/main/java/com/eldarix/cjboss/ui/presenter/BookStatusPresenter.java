/*
 * Sends device-related data to the server: device info is handed to a private HomePresenter, while
 * reading positions and the chosen language go through ApiClient keyed by DeviceUtils.getDeviceId.
 * None of these calls goes through addSubscription or touches a view. Each subscribes directly
 * with an observer that only logs failures, so no caller hears of success or failure.
 */
package com.eldarix.cjboss.ui.presenter;

import android.content.Context;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.AppDeviceInfo;
import com.eldarix.cjboss.bean.BookStatus;
import com.eldarix.cjboss.bean.base.ResponseBase;
import com.eldarix.cjboss.utils.DeviceUtils;
import com.eldarix.cjboss.utils.ErrorLogger;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * Tells the server about this device: its info, its language and the shelf's reading positions.
 * Every call is fire-and-forget, so an upload started while a screen closes still ends.
 */
public class BookStatusPresenter extends BasePresenter<Object> {

    private final Context context;

    private final ApiClient api;

    private final HomePresenter homePresenter;

    @Inject
    public BookStatusPresenter(Context context, ApiClient api) {
        this.context = context;
        this.api = api;
        // Built here rather than injected, one per BookStatusPresenter, and it shares this
        // presenter's ApiClient.
        this.homePresenter = new HomePresenter(api);
    }

    /** The same upload as HomePresenter's. */
    public void uploadDeviceInfo() {
        homePresenter.uploadDeviceInfo();
    }

    public void syncBookStatus(boolean replace, List<BookStatus> books) {
        // Only forwards to updateStatus, so both names send the same request.
        updateStatus(replace, books);
    }

    /** replace: the server drops the positions it held before taking these. */
    public void updateStatus(boolean replace, List<BookStatus> books) {
        api.syncBookStatus(DeviceUtils.getDeviceId(context), replace, books).subscribe(logErrors());
    }

    public void setLanguage(String language) {
        // The in-memory language is set before the request goes out, so it stays changed even if
        // the upload fails.
        AppDeviceInfo.getInstance().language = language;
        api.setLanguage(DeviceUtils.getDeviceId(context), language).subscribe(logErrors());
    }

    /**
     * A fresh observer is made for every call. Only errors raised by the stream reach onError and
     * get logged; the response body is never inspected.
     */
    private Observer<ResponseBase<Object>> logErrors() {
        return new Observer<ResponseBase<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ErrorLogger.error("book status: " + e);
            }

            @Override
            public void onNext(ResponseBase<Object> response) {
            }
        };
    }
}
