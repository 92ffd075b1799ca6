/*
 * Reacts to settings switches by action code: codes 0 to 2 act on SettingsFragment for always-on
 * screen, hidden status bar and Do Not Disturb, and any other code treats the fragment as a
 * TimerSettingsSheet and guards its auto-run switch. Premium-only switches are turned back off for
 * free users, who are shown the premium sheet instead. Allowed changes are saved to preferences,
 * then the fragment refreshes and the activity applies the new setting.
 */
package app.chart;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.sheets.TimerSettingsSheet;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    /**
     * Held as a plain Fragment and cast in each branch, so the action code must match the type of
     * fragment passed in.
     */
    public final Fragment fragment;

    public SettingsToggleListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (this.action) {

            default:
                // Only turning the switch on is blocked; a free user can still turn it off.
                if (isChecked && ((TimerSettingsSheet) fragment).prefs.isFreeUser()) {
                    TimerSettingsSheet timerSettings = (TimerSettingsSheet) fragment;
                    /*
                    Disables the switch
                     */
                    timerSettings.autoRunSwitch.setChecked(false);

                    /*
                    dismisses the sheet dialog
                     */
                    timerSettings.dismiss();

                    /*
                    Shows the premium sheet dialog
                     */
                    timerSettings.activity.showPremiumSheet();


                }

                break;

            case 1:
                // If this listener is attached to the same switch, setChecked(false) calls back in
                // with isChecked false, takes the else branch and stores false.
                if (isChecked && ((SettingsFragment) fragment).preferences.isFreeUser()) {

                    ((SettingsFragment) fragment).hideStatusBarSwitch.setChecked(false);

                    ((SettingsFragment) fragment).mainActivity.showPremiumSheet();
                } else {

                    // Writes straight through the preference store's editor; apply() saves in the
                    // background without blocking the click.
                    SharedPreferences.Editor statusBarEditor =
                            (SharedPreferences.Editor) ((SettingsFragment) fragment).preferences.editor;
                    statusBarEditor.putBoolean("hide_status_bar", isChecked);
                    statusBarEditor.apply();

                    ((SettingsFragment) fragment).refresh();

                    ((SettingsFragment) fragment).mainActivity.updateStatusBar();

                }

                break;

            case 2:
                if (isChecked && ((SettingsFragment) fragment).preferences.isFreeUser()) {

                    ((SettingsFragment) fragment).dndSwitch.setChecked(false);

                    ((SettingsFragment) fragment).mainActivity.showPremiumSheet();
                } else {

                    NotificationManager notificationManager =
                            (NotificationManager) ((SettingsFragment) fragment).context
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Turning Do Not Disturb on needs notification policy access; without it the
                    // switch is reset and an alert tagged DND offers the settings screen. Turning
                    // it off never needs that access.
                    if (!notificationManager.isNotificationPolicyAccessGranted()
                            && isChecked) {

                        ((SettingsFragment) fragment).dndSwitch.setChecked(false);

                        ((SettingsFragment) fragment).mainActivity.showAlertDialog("Notification Access Required", "Zone requires Do Not Disturb access to block incoming notifications",
                                "Settings", "Cancel", "DND");
                    } else ((SettingsFragment) fragment).preferences.setDoNotDisturb(isChecked);

                    ((SettingsFragment) fragment).refresh();

                    ((SettingsFragment) fragment).mainActivity.updateDoNotDisturb();
                }

                break;

            case 0:
                // Always-on is open to all users and is saved without any check.
                SharedPreferences.Editor editor =
                        (SharedPreferences.Editor) ((SettingsFragment) fragment).preferences.editor;
                editor.putBoolean("is_always_on", isChecked);
                editor.apply();


                ((SettingsFragment) fragment).refresh();

                ((SettingsFragment) fragment).mainActivity.applyKeepScreenOn();
        }
    }
}
