/*
 * Runs one option of MainActivity's generic alert. It acts only for Force Stop on "END_SESSION"
 * and Settings on "DND", then dismisses the alert.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.services.TimerService;

/**
 * The two options of MainActivity's generic alert (option 0 positive, 1 negative), by purpose.
 * "END_SESSION": Cancel / Force Stop. "DND": Settings (notification policy access) / Cancel.
 */
public final class AlertOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String purpose;
    public final int option;

    public AlertOptionClickListener(MainActivity activity, String purpose, int option) {
        this.activity = activity;
        this.purpose = purpose;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        if (purpose.equals("END_SESSION") && option == 1) {
            // The service is stopped before the home fragment's timer, the same order
            // DialogClickListener uses when ending a session.
            activity.stopService(new Intent(activity, TimerService.class));
            activity.homeFragment.stopTimer();
        } else if (purpose.equals("DND") && option == 0) {
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
        // Reached after every option, including those that do nothing else, so any tap closes the
        // alert.
        activity.alertDialog.dismiss();
    }
}
