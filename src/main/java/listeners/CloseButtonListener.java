/*
 * Click listener that dismisses the bottom sheet it was built with.
 */
package listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Close buttons of the bottom sheets: 4 the long break sheet, 5 the music sheet.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final BottomSheetDialogFragment sheet;
    public final int code;

    public CloseButtonListener(BottomSheetDialogFragment sheet, int code) {
        this.sheet = sheet;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // dismiss closes the sheet and removes its fragment.
        sheet.dismiss();
    }
}
