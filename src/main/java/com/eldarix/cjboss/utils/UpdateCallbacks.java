/*
 * Holds the callback interface the update check calls once the server's version info is stored.
 */
package com.eldarix.cjboss.utils;

/**
 * Callbacks of the app's update check.
 */
public class UpdateCallbacks {

    public interface UpdateCallback {
        /** The server's version info is stored (pre_vc, pre_info, pre_url, pre_force, pre_package_name). */
        void onCheckFinished();
    }
}
