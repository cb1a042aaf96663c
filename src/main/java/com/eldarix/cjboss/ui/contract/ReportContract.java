/*
 * Contract for error reports: the presenter loads the report types for the view to show, then
 * submits a filled-in report, and the view is told when it succeeds.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.Feedbacktype;
import com.eldarix.cjboss.bean.ReportBean;

/**
 * 举报错误: the report types, then the report sent.
 */
public interface ReportContract {

    interface ReportView {

        void showTypes(Feedbacktype types);

        void onReportSuccess();
    }

    interface Presenter<T> {

        void loadReportTypes();

        void submitReport(ReportBean report);
    }
}
