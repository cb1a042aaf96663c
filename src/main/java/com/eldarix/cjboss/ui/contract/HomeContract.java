/*
 * Contract for the main screen. The presenter fetches the share configuration, syncs the shelf
 * with the server and uploads device information. The view receives the chapter-middle ad and the
 * configurations to keep, is told when the shelf's books are updated, and hears of network errors.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.ChapterMiddleAd;
import com.eldarix.cjboss.bean.ShareConfig;
import com.eldarix.cjboss.bean.WRConfig;

/**
 * The main screen and its presenter.
 */
public interface HomeContract {

    interface MainView {

        void setChapterMiddleAd(ChapterMiddleAd data);

        void saveShareConfig(ShareConfig data);

        void saveWRConfig(WRConfig data);

        /** The shelf's books carry the server's last chapters now. */
        void onBookListUpdated();

        void onNetworkError();
    }

    interface Presenter<T> {

        void loadShareConfig();

        /** Asks the server for the shelf's updates and stores them. */
        void syncBookShelf();

        void uploadDeviceInfo();

        void start();

        void release();
    }
}
