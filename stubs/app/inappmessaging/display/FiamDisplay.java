// Stand-in for FirebaseInAppMessagingDisplay: no message UI exists here; it holds the shown message and its callbacks and counts dismissals.
package app.inappmessaging.display;

import android.app.Activity;

public class FiamDisplay {
    public Object callbacks;
    public Object currentMessage;
    public int dismissCount;

    public void dismissFiam(Activity activity) {
        dismissCount++;
    }
}
