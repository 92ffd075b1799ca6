/*
 * Keeps at most one app open ad between load and show. loadAd requests an ad with the application
 * as context, and the load callback stores it with its load time. FullScreenCallback clears the ad
 * and the showing flag after a show and then calls loadAd again.
 */
package core;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rendalin.zone.MyApplication;

import compat.Support;

/**
 * Loads and keeps one app open ad; MyApplication decides when it is shown.
 */
public class AppOpenAdManager {
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    /**
     * Milliseconds from Support.currentTime at the last successful load; 0 until an ad loads.
     */
    public long loadTime;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    /** The activity may be null; the ad is loaded with the application context. */
    public void loadAd(Activity activity) {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = Support.currentTime();
                Log.d("AppOpenAdManager", "App open ad loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure only logs: appOpenAd keeps what it held, and no retry is made here.
                Log.d("AppOpenAdManager", "App open ad failed to load.");
            }
        });
    }
}
