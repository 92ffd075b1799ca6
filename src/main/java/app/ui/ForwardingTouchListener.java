/*
 * Watches touches on the source view. Once a drag leaves the view's bounds plus touch slop, and
 * the subclass agrees through onForwardingStarted, it hands later events to the popup's list view,
 * converted into that list's coordinates. isForwarding and activePointerId carry state from one
 * onTouch call to the next. Two reusable PressRunnables are posted on ACTION_DOWN and removed when
 * the pointer leaves or the gesture ends. Subclasses supply getPopup and onForwardingStarted, and
 * may override dismissPopup.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.menu.ListPopup;

/** Forwards touches on a source view to the list of the popup it shows. */
public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final int tapTimeout;
    /**
     * A reusable buffer for screen locations, so forwarding allocates no array per event.
     */
    public final int[] tmpLocation = new int[2];

    public final int longPressTimeout;
    public final float touchSlop;
    public final View sourceView;

    /**
     * True while events are being redirected to the popup list. It is read at the start of onTouch
     * and written at its end.
     */
    public boolean isForwarding;
    public int activePointerId;

    public PressRunnable pendingTapRunnable;
    public PressRunnable pendingLongPressRunnable;

    public ForwardingTouchListener(View src) {
        sourceView = src;

        src.setLongClickable(true);
        src.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();

        final int tapTimeout = ViewConfiguration.getTapTimeout();
        final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

        this.tapTimeout = tapTimeout;
        // The long-press delay is the midpoint of the tap and long-press timeouts; for example,
        // 100 ms and 500 ms give 300 ms.
        this.longPressTimeout = (longPressTimeout + tapTimeout) / 2;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        isForwarding = false;
        // Detaching resets forwarding state and the pointer id, and removes the pending tap
        // runnable.
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (pendingTapRunnable != null) {
            sourceView.removeCallbacks(pendingTapRunnable);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // The local isForwarding shadows the field. The field is written only at the end, or just
        // before the early return.
        final boolean wasForwarding = isForwarding;
        final boolean isForwarding;
        if (wasForwarding) {
            final ListPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                final PopupListView listView = popup.getListView();
                if (listView != null && listView.isShown()) {
                    // Move the event into the list's coordinate space before handing it over.
                    final MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(event);
                    final int[] location = tmpLocation;
                    sourceView.getLocationOnScreen(location);
                    // Adds the source's screen position, then subtracts the list's. For example,
                    // with the source at (100,400) and the list at (80,200), a touch at (10,5)
                    // becomes (30,205).
                    forwardedEvent.offsetLocation(location[0], location[1]);
                    listView.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(-location[0], -location[1]);
                    final boolean handled = listView.onForwardedEvent(forwardedEvent, activePointerId);
                    forwardedEvent.recycle();
                    final int action = event.getActionMasked();
                    // Forwarding continues only while the list consumes events and the gesture has
                    // not ended with ACTION_UP or ACTION_CANCEL.
                    if (handled && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        this.isForwarding = true;
                        return true;
                    }
                }
            }
            // Otherwise forwarding stops whenever dismissPopup returns true, which the default
            // implementation always does.
            isForwarding = !dismissPopup();
        }
        else {
            if (sourceView.isEnabled()) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Records the first finger's id, so later moves track that pointer even if
                        // other fingers join.
                        activePointerId = event.getPointerId(0);

                        if (pendingTapRunnable == null) {
                            pendingTapRunnable = new PressRunnable(this, 0);
                        }
                        // Each runnable is created once and reused. Kind 0 fires after the tap
                        // timeout and kind 1 after the midpoint delay.
                        sourceView.postDelayed(pendingTapRunnable, tapTimeout);

                        if (pendingLongPressRunnable == null) {
                            pendingLongPressRunnable = new PressRunnable(this, 1);
                        }
                        sourceView.postDelayed(pendingLongPressRunnable, longPressTimeout);
                        isForwarding = false;
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:
                        final int activePointerIndex = event.findPointerIndex(activePointerId);
                        // findPointerIndex returns -1 once the tracked pointer is gone, and then
                        // forwarding cannot start.
                        if (activePointerIndex >= 0) {
                            // Bounds include touchSlop on every side: with width 200 and slop 16,
                            // x from -16 up to, but not including, 216 still counts as inside.
                            final float x = event.getX(activePointerIndex);
                            final float y = event.getY(activePointerIndex);

                            // Has the pointer moved outside of the view?
                            if (!(x >= -touchSlop) || !(y >= -touchSlop) ||
                                    !(x < sourceView.getRight() - sourceView.getLeft() + touchSlop) ||
                                    !(y < sourceView.getBottom() - sourceView.getTop() + touchSlop)) {
                                // Leaving the view cancels both pending press runnables before
                                // forwarding is attempted.
                                cancelPending();

                                // Don't let the parent intercept our events.
                                sourceView.getParent().requestDisallowInterceptTouchEvent(true);

                                // Forwarding starts only if the subclass's onForwardingStarted
                                // returns true; otherwise this event sets isForwarding to false.
                                if (onForwardingStarted()) {
                                    isForwarding = true;
                                    break;
                                }
                            }
                        }

                        isForwarding = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        cancelPending();
                        isForwarding = false;
                        break;
                    default:
                        isForwarding = false;
                        break;
                }
            } else {
                isForwarding = false;
            }

            if (isForwarding) {
                final long now = SystemClock.uptimeMillis();
                final MotionEvent event2 = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                // On entering forwarding, a synthetic ACTION_CANCEL is sent to the source view so
                // it abandons the gesture it had begun handling.
                sourceView.onTouchEvent(event2);
                event2.recycle();
            }
        }

        this.isForwarding = isForwarding;
        // Also returns true on the event that ended forwarding, so the source consumes that final
        // event too.
        return isForwarding || wasForwarding;
    }

    public final void cancelPending() {
        // Null checks cover calls made before the first ACTION_DOWN has created the runnables.
        if (pendingLongPressRunnable != null) {
            sourceView.removeCallbacks(pendingLongPressRunnable);
        }

        if (pendingTapRunnable != null) {
            sourceView.removeCallbacks(pendingTapRunnable);
        }
    }

    public abstract ListPopup getPopup();

    public abstract boolean onForwardingStarted();

    public boolean dismissPopup() {
        final ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Returns true even when there was no popup to dismiss.
        return true;
    }
}
