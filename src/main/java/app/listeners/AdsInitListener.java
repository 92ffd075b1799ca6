/*
 * Handles the end of Mobile Ads setup for one of two owners, chosen by code.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rendalin.zone.MainActivity;

/**
 * Mobile Ads initialisation complete. 0: MainActivity, loads the banner for free users. 1:
 * MyApplication, nothing more to do.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final Object owner;
    public final int code;

    public AdsInitListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        if (code == 0) {
            // Code 0 requires owner to be a MainActivity, or this cast throws.
            MainActivity activity = (MainActivity) owner;
            // bannerAd exists only for free users.
            if (activity.prefs.isFreeUser() && activity.bannerAd != null) {
                MainActivity.loadBanner(activity);
            }
        } else {
            // Any code other than 0 ends here, so owner is never read on this path.
            Log.d("MyApplication", "Mobile Ads initialized");
        }
    }
}
