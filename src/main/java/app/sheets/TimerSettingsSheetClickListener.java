/*
 * Handles clicks in TimerSettingsSheet by action number, either flipping the auto-run switch or
 * closing the sheet.
 */
package app.sheets;

import android.view.View;

/**
 * Click handler for TimerSettingsSheet. Action 0 toggles auto-run, and every other value dismisses
 * the sheet.
 */
public final class TimerSettingsSheetClickListener implements View.OnClickListener {
    private final int action;
    private final TimerSettingsSheet sheet;
    public TimerSettingsSheetClickListener(TimerSettingsSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                // toggle() notifies the switch's checked-change listener, so this behaves like
                // tapping the switch.
                sheet.autoRunSwitch.toggle();
                break;
            default:
                // Any action other than 0 closes the sheet, so a new close button needs no new
                // case.
                sheet.dismiss();
                break;
        }

    }



}
