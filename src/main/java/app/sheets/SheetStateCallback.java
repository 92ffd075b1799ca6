package app.sheets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import z5.b_2;

/**
 * Bottom-sheet callback; mode does not change the behaviour, since both branches do the same.
 */
public final class SheetStateCallback extends b_2 {
    public final BottomSheetBehavior sheetBehavior;
    public final int mode;

    public SheetStateCallback(BottomSheetBehavior sheetBehavior, int mode) {
        this.mode = mode;
        this.sheetBehavior = sheetBehavior;
    }

    /**
     * No-op; only state changes are handled.
     */
    @Override
    public final void b(View bottomSheet) {

    }

    // Keeps the sheet expanded when the user starts dragging it (state 1)
    @Override
    public final void c(int newState, View bottomSheet) {
        // Every mode runs the same check, so unknown modes behave like mode 0.
        switch (mode) {
            case 0:
                BottomSheetBehavior behavior = sheetBehavior;
                if (newState == 1) {
                    behavior.C(3);
                }
                break;
            default:
                behavior = sheetBehavior;
                if (newState == 1) {
                    behavior.C(3);
                }
        }
    }
}
