/*
 * Maps a numeric code to the action of one button in MainActivity's dialogs. Each instance is
 * bound to one code at construction, and every branch ends by dismissing the dialog the button
 * belongs to.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.services.TimerService;

/**
 * Buttons of MainActivity's dialogs. 0 and 8 close the stop-session dialog, 1 ends the session, 2
 * closes the breathing dialog, 3 the rate dialog, 4 opens the notification settings from the
 * permission alert, 5 and 6 close that alert, 7 closes the generic alert.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public DialogClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 1:
                // TimerService.onDestroy tells the home screen that the session has ended.
                activity.stopService(new Intent(activity, TimerService.class));
                activity.homeFragment.stopTimer();
                activity.stopSessionDialog.dismiss();
                break;
            case 2:
                activity.spareDialog.dismiss();
                break;
            case 3:
                activity.rateAppDialog.dismiss();
                break;
            case 4: {
                Intent intent;
                // From API 26 the app's own notification settings page opens with the package as
                // an extra; older versions get the app details page, addressed by a "package:"
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                }
                activity.startActivity(intent);
                // The permission alert is closed after the settings screen is started, so it is
                // gone when the user comes back.
                activity.tempDialog.dismiss();
                break;
            }
            case 5:
            case 6:
                activity.tempDialog.dismiss();
                break;
            case 7:
                activity.alertDialog.dismiss();
                break;
            // Any code not listed above, not only 0 and 8, dismisses the stop-session dialog.
            default: // 0 and 8
                activity.stopSessionDialog.dismiss();
                break;
        }
    }
}
