/*
 * Pairs the view callbacks for showing recommended apps with the presenter call that loads them,
 * where complete and showError each close a load.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.task.AppInfo;

import java.util.ArrayList;

/**
 * Recommended apps.
 */
public interface AppRecommendContract {

    interface View {

        void showAppRecommend(ArrayList<AppInfo> list);

        void complete();

        void showError();
    }

    interface Presenter<T> {

        void loadAppRecommend();
    }
}
