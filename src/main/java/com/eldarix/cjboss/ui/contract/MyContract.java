/*
 * View side of the "my" page's contract: it is told only whether loading finished or failed.
 */
package com.eldarix.cjboss.ui.contract;

/**
 * The "my" page.
 */
public interface MyContract {

    interface View {

        void onLoadFinished();

        void onLoadError();
    }
}
