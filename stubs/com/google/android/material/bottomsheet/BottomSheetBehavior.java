// Stand-in for Material BottomSheetBehavior: holds the sheet's state and tells its callbacks when it changes.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** Callback for the sheet's events: onSlide while it moves, onStateChanged for each new state. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /** The state callbacks. */
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    int state = STATE_COLLAPSED;
    View sheet;

    public int getState() {
        return state;
    }

    /** A new state is stored and each callback hears of it (a callback may set another). */
    public void setState(int newState) {
        // Any state is taken and reported at once, and onSlide is never called; Material throws
        // for STATE_DRAGGING.
        if (newState == state) {
            return;
        }
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, newState);
        }
    }
}
