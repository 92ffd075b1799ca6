// Stand-in for Google Mobile Ads AdView: a banner view that keeps its unit id and size and shows nothing (no ad server).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    /** The last request passed to loadAd. */
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // Replaces any earlier size, while the SDK's AdView throws if the size is set twice.
        this.adSize = adSize;
    }

    /** Requests a banner: nothing visible is loaded here. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
