package com.eldarix.cjboss.ui.contract;

/**
 * The "my" page.
 */
public interface MyContract {

    interface View2 {

        void onLoadFinished();

        void onLoadError();
    }
}
