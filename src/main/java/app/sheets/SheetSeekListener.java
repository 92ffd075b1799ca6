/*
 * Copies seek bar moves to the number labels of the timer settings sheets, adding the sheet's
 * offset to the progress so the label shows the value the bar stands for.
 */
package app.sheets;

import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SheetSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final int action;
    private final BottomSheetDialogFragment owner;

    public SheetSeekListener(BottomSheetDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Codes 0, 1 and 2 update TimerSettingsSheet labels 3, 1 and 2. Any other code expects a
        // LongTimerSettingsSheet and throws ClassCastException otherwise. fromUser is ignored, so
        // setProgress calls also rewrite the label. Example: progress 24 with timeOffset 1 shows
        // 25.
        switch (action){
            case 0:
                TimerSettingsSheet sheet = (TimerSettingsSheet) this.owner;
                sheet.sectionNum3.setText(progress + sheet.timeOffset + "");
                break;
            case 1:
                TimerSettingsSheet sheet2 = (TimerSettingsSheet) this.owner;
                sheet2.sectionNum1.setText(progress + sheet2.timeOffset + "");
                break;
            case 2:
                TimerSettingsSheet sheet3 = (TimerSettingsSheet) this.owner;
                sheet3.sectionNum2.setText(progress + sheet3.timeOffset + "");
                break;
            default:
                LongTimerSettingsSheet sheet4 = (LongTimerSettingsSheet) this.owner;
                sheet4.durationLabel.setText(progress  + sheet4.minimumOffset + "");
                break;
        }
    }


    // Not Used
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }



}
