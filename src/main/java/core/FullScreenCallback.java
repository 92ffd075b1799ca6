/*
 * Callback for one show of an app open ad. Dismissal and failure to show both run finish, which
 * resets the manager, tells the payload the show is over and requests the next ad.
 */
package core;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.MessagePayload;

/**
 * An app open ad's show: when it is dismissed or cannot show, the ad is dropped and a new one
 * loaded.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager adManager;
    public final MessagePayload payload;
    public final Activity activity;

    public FullScreenCallback(AppOpenAdManager adManager, MessagePayload payload, Activity activity) {
        this.adManager = adManager;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "App open ad shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    /**
     * The ad and flag are cleared before the payload is told, so whatever the payload does next
     * finds no ad held and nothing showing.
     */
    private void finish() {
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        payload.onShowAdComplete();
        // The activity is passed along, but loadAd loads with the application context.
        adManager.loadAd(activity);
    }
}
