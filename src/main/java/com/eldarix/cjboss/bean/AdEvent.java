/*
 * Plain event holder; both flags stay false until the poster sets one.
 */
package com.eldarix.cjboss.bean;

/** The interstitial ad's news, posted sticky by AdManager: it loaded, or it was closed. */
public class AdEvent {

    public boolean showSuccess;
    public boolean closeAd;
}
