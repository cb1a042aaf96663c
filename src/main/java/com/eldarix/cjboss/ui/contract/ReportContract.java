package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.Feedbacktype;
import com.eldarix.cjboss.bean.Repore_bean;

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

        void submitReport(Repore_bean report);
    }
}
