package app.sheets;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import z5.f_2;

/**
 * Show listener shared by the sheets; mode only records the caller (0 category, 1 long timer, 2
 * music).
 */
public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public ExpandOnShowListener(int mode) {
        this.mode = mode;
    }

    // Every mode expands the sheet (state 3) as soon as it is shown
    @Override
    public final void onShow(DialogInterface dialog) {
        // Every branch runs the same code, so an unknown mode still expands the sheet.
        switch (mode) {
            case 0: {
                // The cast assumes an f_2 dialog; any other dialog type throws ClassCastException.
                f_2 categorySheet = (f_2) dialog;
                BottomSheetBehavior behavior = categorySheet.j();
                behavior.C(3);
                break;
            }
            case 1: {
                f_2 longTimerSheet = (f_2) dialog;
                BottomSheetBehavior behavior = longTimerSheet.j();
                behavior.C(3);
                break;
            }
            case 2: {
                f_2 musicSheet = (f_2) dialog;
                BottomSheetBehavior behavior = musicSheet.j();
                behavior.C(3);
                break;
            }
            case 3: {
                f_2 sheetDialog = (f_2) dialog;
                BottomSheetBehavior behavior = sheetDialog.j();
                behavior.C(3);
                break;
            }
            default:
                f_2 sheetDialog = (f_2) dialog;
                BottomSheetBehavior behavior = sheetDialog.j();
                behavior.C(3);
        }
    }
}
