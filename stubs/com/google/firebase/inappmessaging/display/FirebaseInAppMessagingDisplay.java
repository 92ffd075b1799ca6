// Stand-in for FirebaseInAppMessagingDisplay: no message UI exists here; it holds the shown message and its callbacks and counts dismissals.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public class FirebaseInAppMessagingDisplay {
    public FirebaseInAppMessagingDisplayCallbacks callbacks;
    public Object currentMessage;
    public int dismissCount;

    public void dismissFiam(Activity activity) {
        // Only counts; no message view is removed.
        dismissCount++;
    }
}
