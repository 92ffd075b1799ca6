// Stand-in for Google Mobile Ads InitializationStatus: the outcome MobileAds.initialize reports (no mediation adapters here).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
