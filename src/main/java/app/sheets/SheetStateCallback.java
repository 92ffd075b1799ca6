/*
 * Holds a bottom sheet open for the behaviour it was built with; LongTimerSettingsSheet registers
 * it with mode 0. Both switch branches run the same check, so the mode changes nothing.
 */
package app.sheets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Must be the behaviour this callback is added to, since that is the one it resets.
     */
    public final BottomSheetBehavior sheetBehavior;
    public final int mode;

    public SheetStateCallback(BottomSheetBehavior sheetBehavior, int mode) {
        this.mode = mode;
        this.sheetBehavior = sheetBehavior;
    }

    /**
     * Slide offsets are ignored; only state changes matter.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {

    }

    // Keeps the sheet expanded when the user starts dragging it (state 1)
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        switch (mode) {
            case 0:
                BottomSheetBehavior behavior = sheetBehavior;
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            default:
                behavior = sheetBehavior;
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
        }
    }
}
