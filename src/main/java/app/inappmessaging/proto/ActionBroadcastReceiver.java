package app.inappmessaging.proto;

import dc.d_2;
import dc.e_2;
import lc.a_2;

/**
 * Adds nothing to a_2; it only passes both collaborators to its constructor.
 */
public final class ActionBroadcastReceiver extends a_2 {
    public ActionBroadcastReceiver(e_2 impressionReporter, d_2 actionListener) {
        super(impressionReporter, actionListener);
    }
}
