/*
 * Backs the report screen: one request fetches the available report types and another submits a
 * ReportBean. Both are observed on the main thread and tracked with addSubscription. Errors from
 * either are only logged, so the view gets no error callback.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.Feedbacktype;
import com.eldarix.cjboss.bean.ReportBean;
import com.eldarix.cjboss.bean.base.ResponseBase;
import com.eldarix.cjboss.ui.contract.ReportContract;
import com.eldarix.cjboss.utils.ErrorLogger;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the report types and sends a report; the view hears of the types and of a report the
 * server took.
 */
public class ReportPresenter extends BasePresenter<ReportContract.ReportView> implements ReportContract.Presenter<ReportContract.ReportView> {

    private final ApiClient api;

    @Inject
    public ReportPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void loadReportTypes() {
        addSubscription(api.getReportTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Feedbacktype>() {
                    @Override
                    public void onNext(Feedbacktype types) {
                        // The null check skips delivery when view is null at the time the reply
                        // arrives.
                        if (view != null) view.showTypes(types);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.error("report types: " + e);
                    }
                }));
    }

    @Override
    public void submitReport(ReportBean report) {
        addSubscription(api.submitReport(report)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBase<Object>>() {
                    @Override
                    public void onNext(ResponseBase<Object> response) {
                        // equalsIgnoreCase is called on the literal, so a null msg simply fails
                        // the test. For example, "SUCCESS" counts, while any other message leaves
                        // the view without a callback.
                        if (view != null && "success".equalsIgnoreCase(response.msg)) view.onReportSuccess();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.error("report: " + e);
                    }
                }));
    }
}
