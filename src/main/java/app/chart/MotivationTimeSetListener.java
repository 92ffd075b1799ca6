/*
 * Formats the hour and minute picked in a time dialog and shows them in the settings fragment's
 * motivation time text, falling back to 9:00 AM if formatting throws.
 */
package app.chart;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.util.DateUtils;

public final class MotivationTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final SettingsFragment owner;

    public MotivationTimeSetListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

        try {
            // The picker reports hourOfDay on a 0 to 23 scale, with minute in 0 to 59.
            String timeFormat = DateUtils.formatTime(hourOfDay, minute);
            owner.motivationTimeText.setText(timeFormat);
        } catch (Exception e) {
            owner.motivationTimeText.setText("9:00 AM");
        }

    }
}
