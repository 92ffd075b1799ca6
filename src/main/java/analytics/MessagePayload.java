/*
 * Receives the end of an app open ad's showing and answers with a debug log line under the
 * "AppOpenAdManager" tag.
 */
package analytics;

import android.util.Log;

import core.AppOpenAdManager;

/**
 * Told by FullScreenCallback when an app open ad has finished showing.
 */
public class MessagePayload {
    public final AppOpenAdManager adManager;

    public MessagePayload(AppOpenAdManager adManager) {
        this.adManager = adManager;
    }

    public void onShowAdComplete() {
        Log.d("AppOpenAdManager", "App open ad show complete.");
    }
}
