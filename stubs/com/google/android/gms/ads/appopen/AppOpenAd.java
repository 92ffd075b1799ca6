// Stand-in for Google Mobile Ads AppOpenAd: loads at once as a plain object; show() reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    /** Loads an ad for the unit id; the loaded ad is reported to the callback through the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback loadCallback) {
        // Ignores the unit id and request and never fails, while the SDK fetches the ad and may
        // fail.
        final AppOpenAd ad = new AppOpenAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity (which may be null): reports shown, then dismissed, through the main looper. */
    public void show(Activity activity) {
        final FullScreenContentCallback shownTo = callback;
        // With no callback nothing happens here, while the SDK still shows the ad.
        if (shownTo == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(shownTo::onAdShowedFullScreenContent);
        main.post(shownTo::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
