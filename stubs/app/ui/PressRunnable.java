// Stand-in for AndroidX AppCompat ForwardingListener's delayed runnables: kind 0 stops the parent from intercepting the gesture, kind 1 (long press) starts forwarding to the popup.
package app.ui;

import android.view.ViewParent;

public final class PressRunnable implements Runnable {
    public final ForwardingTouchListener listener;
    public final int kind;

    public PressRunnable(ForwardingTouchListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewParent parent = listener.sourceView.getParent();
        if (kind == 0) {
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            return;
        }
        listener.cancelPending();
        if (listener.sourceView.isEnabled() && listener.onForwardingStarted()) {
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            listener.isForwarding = true;
        }
    }
}
