/*
 * Shows or hides the motivation set-time button as the motivation switch changes, and resets the
 * dialog's time text to 9:00 AM when it is switched on or to OFF when it is switched off.
 */
package app.chart;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

public final class MotivationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Button button;
    public final SettingsFragment owner;

    public MotivationToggleListener(SettingsFragment settingsFragment, Button button) {
        this.owner = settingsFragment;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            button.setVisibility(View.VISIBLE);
            owner.motivationTimeText.setText("9:00 AM");
        } else {
            button.setVisibility(View.GONE);
            // OFF is the same value SettingsClickListener compares the stored motivation time
            // against to start this switch unchecked.
            owner.motivationTimeText.setText("OFF");
        }
    }
}
