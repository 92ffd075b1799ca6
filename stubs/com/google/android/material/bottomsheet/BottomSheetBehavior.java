// Stand-in for Material BottomSheetBehavior: holds the sheet's state and tells the callbacks in W when it changes.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

import z5.b_2;

public class BottomSheetBehavior {
    static final int STATE_COLLAPSED = 4;

    /** The state callbacks. */
    public final ArrayList<b_2> W = new ArrayList<>();
    int state = STATE_COLLAPSED;
    View sheet;

    public int getState() {
        return state;
    }

    /** setState: a new state is stored and each callback hears of it (a callback may set another). */
    public void C(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        for (b_2 callback : new ArrayList<>(W)) {
            callback.c(newState, sheet);
        }
    }
}
