/*
 * Opens MainActivity on the Settings tab for a new user and clicks its rows. Each click is checked
 * against the intents started, the dialogs and sheets shown, the window flags set and the values
 * stored in prefs. Helpers read the next started activity from the application's shadow, the
 * remote-config strings the rows link to, and the alarms held by the AlarmManager shadow.
 * pickAndClose walks the motivation dialog in order (open, pick a time, close) and returns the
 * trigger time of the one alarm scheduled. Every click is followed by idle, so posted work has run
 * before the asserts.
 */
package com.rendalin.zone;

import static com.rendalin.zone.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rendalin.zone.services.TimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.chart.SettingsFragment;
import app.config.RemoteConfig;
import app.util.DateUtils;

/** The Settings tab, its rows, switches, dialogs and alerts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    /** A new user's MainActivity on the Settings tab. */
    private SettingsFragment settings() {
        // Kept in the field, so click(int) and flag act on the same activity.
        main = startMain().get();
        main.bottomNav.getItemById(R.id.nav_settings).performClick();
        idle();
        return main.settingsFragment;
    }

    private void click(int row) {
        main.findViewById(row).performClick();
        idle();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    private static Intent started() {
        // Each call takes the next started activity off the queue, so intents must be read in the
        // order the clicks started them.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String config(String key) {
        return RemoteConfig.getInstance().getString(key);
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.title)).getText().toString();
    }

    private boolean flag(int f) {
        // True when the bitwise AND of the window's flags with the mask is nonzero.
        return (main.getWindow().getAttributes().flags & f) != 0;
    }

    private static List<ScheduledAlarm> alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** Opens the motivation dialog, picks hour:minute in the time picker and closes the dialog; answers the alarm set. */
    private long pickAndClose(SettingsFragment f, int hour, int minute) {
        // The dialog only opens once notification permission is granted; without it a
        // notifications prompt shows instead.
        click(R.id.motivationRow);
        assertTrue(f.motivationDialog.isShowing());
        click(f.motivationDialog, R.id.setTimeButton);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's time text updates as soon as the picker is confirmed, before the dialog
        // closes.
        assertEquals(DateUtils.formatTime(hour, minute), f.motivationTimeText.getText().toString());
        click(f.motivationDialog, R.id.close);
        // After closing, the stored time matches and exactly one alarm is scheduled; its trigger
        // time is returned.
        assertEquals(DateUtils.formatTime(hour, minute), prefs().getMotivationTime());
        assertEquals(1, alarms().size());
        return alarms().get(0).getTriggerAtMs();
    }

    @Test
    public void settingsRowsOpenLinksDialogsSheetsAndSetTheMotivationTime() {
        SettingsFragment f = settings();
        int[] links = {R.id.websiteRow, R.id.privacyRow, R.id.termsRow};
        String[] keys = {"WEBSITE_URL", "PRIVACY_URL", "TERMS_URL"};
        // Website, privacy and terms rows each start a view intent for the URL configured under
        // the matching key.
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(config(keys[i]), view.getDataString());
        }
        click(R.id.contactRow);
        // The contact row starts a chooser whose wrapped intent carries the configured address and
        // a mailto: selector.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{config("DEV_EMAIL")}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("mailto:", mail.getSelector().getDataString());

        click(R.id.shareRow);
        assertTrue(f.shareDialog.isShowing());
        click(f.shareDialog, R.id.shareButton);
        Intent share = started();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text begins with the configured message, followed by a newline.
        assertTrue(text, text.startsWith(config("SHARE_APP_MESSAGE") + "\n"));

        // The rate, premium, timer settings and long break rows each open their dialog or sheet.
        click(R.id.rateRow);
        assertTrue(main.rateAppDialog.isShowing());
        click(R.id.premiumRow);
        assertTrue(main.premiumSheet.isVisible());
        click(R.id.timerSettingsRow);
        assertTrue(main.timerSettingsSheet.isVisible());
        click(R.id.longBreakRow);
        assertTrue(main.unusedSheet.isVisible());

        // Keep-screen-on is set by default. One row click turns off the switch, the window flag
        // and the stored preference.
        assertTrue(flag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        click(R.id.alwaysOnRow);
        assertFalse(f.alwaysOnSwitch.isChecked());
        assertFalse(flag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertFalse(prefs().preferences.getBoolean("is_always_on", true));

        // Granted first, so the motivation row opens its dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(R.id.motivationRow);
        assertEquals("9:00 AM", f.motivationTimeText.getText().toString());
        CompoundButton onOff = f.motivationDialog.findViewById(R.id.motivationOption);
        // The on/off option shows OFF, and a second click brings back the 9:00 AM time.
        onOff.performClick();
        assertEquals("OFF", f.motivationTimeText.getText().toString());
        onOff.performClick();
        assertEquals("9:00 AM", f.motivationTimeText.getText().toString());
        click(f.motivationDialog, R.id.close);

        Calendar at = Calendar.getInstance();
        // In local time the trigger lands on hour 19, minute 30, and the stored text is 7:30 PM.
        at.setTimeInMillis(pickAndClose(f, 19, 30));
        assertEquals("7:30 PM", prefs().getMotivationTime());
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void premiumSwitchesAreGatedForFreeUsersAndSheetsWhileASessionRuns() {
        SettingsFragment f = settings();
        // For a free user the hide-status-bar and DND switches stay off, the premium sheet opens
        // and nothing is stored or flagged.
        click(R.id.hideStatusBarRow);
        assertFalse(f.hideStatusBarSwitch.isChecked());
        assertTrue(main.premiumSheet.isVisible());
        main.premiumSheet.dismiss();
        idle();
        click(R.id.dndRow);
        assertFalse(f.dndSwitch.isChecked());
        assertTrue(main.premiumSheet.isVisible());
        assertFalse(flag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertFalse(prefs().preferences.getBoolean("hide_status_bar", false));
        main.premiumSheet.dismiss();

        // After the test purchase the same row sets the switch, the fullscreen flag and the stored
        // preference.
        e3.b_2.testPurchase("zone_soul_cloud_pro");
        idle();
        click(R.id.hideStatusBarRow);
        assertTrue(f.hideStatusBarSwitch.isChecked());
        assertTrue(flag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertTrue(prefs().preferences.getBoolean("hide_status_bar", false));

        // DND without notification policy access leaves the switch off and shows an alert. Its
        // positive option opens the policy settings and closes the alert.
        click(R.id.dndRow);
        assertFalse(f.dndSwitch.isChecked());
        assertEquals("Notification Access Required", title(main.alertDialog));
        click(main.alertDialog, R.id.positiveOption);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, started().getAction());
        assertFalse(main.alertDialog.isShowing());
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        // Once access is granted, DND turns on, is stored, sets the priority interruption filter
        // and shows no premium sheet.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        click(R.id.dndRow);
        assertTrue(f.dndSwitch.isChecked());
        assertTrue(prefs().preferences.getBoolean("is_DND", false));
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, nm.getCurrentInterruptionFilter());
        assertFalse(main.premiumSheet.isVisible());

        // With TimerService listed as running, both timer rows show the Timer Settings alert, and
        // their sheets are never created.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), TimerService.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        for (int row : new int[]{R.id.timerSettingsRow, R.id.longBreakRow}) {
            click(row);
            assertEquals("Timer Settings", title(main.alertDialog));
            click(main.alertDialog, R.id.close);
        }
        assertNull(main.timerSettingsSheet);
        assertNull(main.unusedSheet);
    }

    @Test
    public void motivationAsksForNotificationsThenTheDialogTimeWinsOverAnEarlierPendingAlarm() {
        SettingsFragment f = settings();
        // Without notification permission the motivation dialog stays closed and the Enable
        // Notifications prompt shows.
        click(R.id.motivationRow);
        assertFalse(f.motivationDialog.isShowing());
        assertEquals("Enable Notifications", title(main.tempDialog));
        // The prompt's positive option opens this app's notification settings and closes the
        // prompt.
        click(main.tempDialog, R.id.positiveOption);
        Intent open = started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open.getAction());
        assertEquals(app().getPackageName(), open.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(main.tempDialog.isShowing());

        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // An alarm an hour from now is pending; the picked time is 1.5 to 2.5 hours away.
        long now = System.currentTimeMillis();
        // The stored last alarm time is an hour ahead. Two hours from now, rounded to minute 30,
        // is between 1.5 and 2.5 hours away, e.g. 35 past gives 1h55m.
        prefs().setLastAlarmTime(now + 3_600_000L);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 2);
        long set = pickAndClose(f, later.get(Calendar.HOUR_OF_DAY), 30);
        // The window of about 1.39 to 2.53 hours leaves slack around that range. The picked time
        // then replaces the stored last alarm time even though it is later.
        assertTrue(set > now + 5_000_000L && set < now + 9_100_000L);
        assertEquals(set, prefs().getLastAlarmTime());
    }
}
