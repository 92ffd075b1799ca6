/*
 * Opens a bottom sheet fully as soon as its dialog is shown, by setting the sheet behaviour to the
 * expanded state. The mode only picks a switch branch; CategorySheet passes 0,
 * LongTimerSettingsSheet 1 and MusicSheet 2, and the branches hold identical steps.
 */
package app.sheets;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Stored only to choose a branch; nothing reads it beyond the switch.
     */
    public final int mode;

    public ExpandOnShowListener(int mode) {
        this.mode = mode;
    }

    // Every mode expands the sheet (state 3) as soon as it is shown
    @Override
    public final void onShow(DialogInterface dialog) {
        // Expanding on show keeps the sheet from opening at its collapsed peek height.
        switch (mode) {
            case 0: {
                // The cast assumes a BottomSheetDialog; any other dialog type throws ClassCastException.
                BottomSheetDialog categorySheet = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = categorySheet.getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            case 1: {
                BottomSheetDialog longTimerSheet = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = longTimerSheet.getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            case 2: {
                BottomSheetDialog musicSheet = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = musicSheet.getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            case 3: {
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = sheetDialog.getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            default:
                // Values outside 0 to 3 fall through to here and act like the others, with the
                // same cast requirement.
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = sheetDialog.getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
