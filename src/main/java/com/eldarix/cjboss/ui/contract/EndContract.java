/*
 * Contract for the end-of-book screen: the presenter loads an ad and a reading suggestion
 * separately, and the view receives each, plus a completion or error signal.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.EndAdBean;
import com.eldarix.cjboss.bean.cool.EndReadData;

/**
 * The screen at the end of a book.
 */
public interface EndContract {

    interface EndView {

        void showEndAd(EndAdBean data);

        void showEndRead(EndReadData data);

        void complete();

        void showError();
    }

    interface Presenter<T> {

        void loadEndAd();

        void loadEndRead(int num);
    }
}
