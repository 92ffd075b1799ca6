/*
 * Runs the action tied to one dismissed dialog, chosen by code. owner is cast to MainActivity for
 * 1 and to SettingsFragment for 2, and any other code does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.rendalin.zone.MainActivity;

import app.chart.SettingsFragment;
import prefs.PreferenceStore;

/**
 * Dismiss actions. 0: the breathing dialog (MainActivity), nothing to store. 1: the rate dialog
 * (MainActivity), stores that the user rated. 2: the daily motivation dialog (SettingsFragment),
 * stores the chosen time and arms the alarm for it.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int code;

    public DialogDismissListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (code) {
            case 1: {
                MainActivity activity = (MainActivity) owner;
                // Dismissing without rating stores nothing, so "user_rated" keeps its earlier
                // value.
                if (activity.userRated) {
                    activity.prefs.editor.putBoolean("user_rated", true);
                    activity.prefs.editor.apply();
                }
                break;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) owner;
                PreferenceStore store = new PreferenceStore(fragment.context);
                // The text is stored as shown, whether a time or "OFF". The time and the reset
                // alarm time are both written before scheduleMotivationAlarm is called.
                store.setMotivationTime(fragment.motivationTimeText.getText().toString());
                // Forget the old alarm time, so the new time is not kept back by an earlier alarm.
                store.setLastAlarmTime(0L);
                MainActivity.scheduleMotivationAlarm(fragment.context);
                // refresh re-reads the switches from storage after the new time has been saved.
                fragment.refresh();
                break;
            }
            default:
                break;
        }
    }
}
