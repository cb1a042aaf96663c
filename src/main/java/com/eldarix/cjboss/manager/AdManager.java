/*
 * Loads and shows one interstitial ad at a time from a lazily created singleton. initInterAd
 * starts a load; its listener stores the loaded ad, reports the outcome through sticky EventBus
 * events and analytics, and shows the ad at once if a show is still wanted. showInterAd shows the
 * stored ad or starts such a load. Flags shared by these calls and the callbacks decide what
 * happens: isInterAdInit blocks overlapping loads, isInitShow says whether a finished load should
 * show, and isCancelShowAd, set for one minute after the user leaves the app through an ad, blocks
 * both loading and auto-showing.
 */
package com.eldarix.cjboss.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.bean.AdEvent;
import com.eldarix.cjboss.utils.DownloadLogger;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    public static final String TAG = "TAG_AD";
    private InterstitialAd mInterstitialAd;
    private boolean isInterAdInit;
    private Handler mHandler;
    /**
     * Milliseconds for Handler.postDelayed, so 60 * 1000 = 60000 ms, one minute.
     */
    private static final int DELAY_TIME = 60 * 1000;
    private boolean isCancelShowAd;
    private boolean isInitShow;

    private AdManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    private static final class SingleTonHolder {
        /**
         * The holder class is initialised on the first getInstance call, and the JVM runs that
         * initialisation once.
         */
        private static AdManager INSTANCE = new AdManager();
    }

    public static AdManager getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    public void initInterAd(Context context) {
        initInterAd(context, false, false);
    }

    public void initInterAd(final Context context, boolean isShow, boolean isAutoInit) {
        try {
            // A load in flight or the one-minute leave-app block makes the call a no-op, and the
            // isShow request is dropped with it.
            if (isInterAdInit || isCancelShowAd) {
                return;
            }

            // Plain calls do nothing while an ad is stored; showInterAd passes isAutoInit true
            // only after finding mInterstitialAd null.
            if (!isAutoInit && mInterstitialAd != null) {
                return;
            }
            DownloadLogger.log(TAG, "start init inter ad......");
            // Overwrites any earlier request, so a later initInterAd(context) with isShow false
            // clears a pending show.
            isInitShow = isShow;
            isInterAdInit = true;
            final InterstitialAd interstitialAd = new InterstitialAd(context);

            interstitialAd.setAdUnitId(AppConfig.getAdUnitIds(context)[1]);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DownloadLogger.log(TAG, "inter ad onAdLoaded");
                    AdEvent adEvent = new AdEvent();
                    adEvent.showSuccess = true;
                    EventBus.getDefault().postSticky(adEvent);
                    // Clearing the flag here and in onAdFailedToLoad is what lets the next
                    // initInterAd start a new load.
                    isInterAdInit = false;
                    mInterstitialAd = interstitialAd;
                    MobclickAgent.onEvent(context, "ad_gaiban_show", "ok");

                    if (isInitShow && !isCancelShowAd) {
                        showInterAd(context);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    DownloadLogger.log(TAG, "inter ad onAdFailedToLoad");
                    isInterAdInit = false;
                    mInterstitialAd = null;
                    MobclickAgent.onEvent(context, "ad_gaiban_show", "fail");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    DownloadLogger.log(TAG, "inter ad onAdClosed");
                    AdEvent adEvent = new AdEvent();
                    adEvent.closeAd = true;
                    EventBus.getDefault().postSticky(adEvent);
                    // A closed ad is dropped, so the next showInterAd starts a fresh load.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdOpened() {
                    DownloadLogger.log(TAG, "onAdOpened ");
                }

                @Override
                public void onAdLeftApplication() {
                    DownloadLogger.log(TAG, "onAdLeftApplication ");
                    adLeftApp();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    DownloadLogger.log(TAG, "inter ad onAdClicked");
                    MobclickAgent.onEvent(context, "ad_gaiban_click");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A load already running continues; its ad is stored but not shown.
     */
    public void cancelInterAdShow() {
        DownloadLogger.log(TAG, "inter ad cancelInterAdShow=================");
        isInitShow = false;
    }

    public void showInterAd(Context context) {
        // Set before branching so that, if a load must start, onAdLoaded shows the ad when it
        // arrives.
        isInitShow = true;
        if (mInterstitialAd != null) {
            mInterstitialAd.show();
        } else {
            initInterAd(context, true, true);
        }
    }

    public void adLeftApp() {
        DownloadLogger.log(TAG, "left app cancel show ad");
        isCancelShowAd = true;
        // Drops any earlier pending re-enable, so leaving again restarts the full minute.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadLogger.log(TAG, "left app delay time,ad can show");
                isCancelShowAd = false;
            }
        }, DELAY_TIME);
    }

}
