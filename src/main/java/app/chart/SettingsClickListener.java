/*
 * Handles clicks on the settings screen with one class: the action code given at construction
 * picks a branch that logs an analytics event, opens a link, intent or sheet, toggles a switch or
 * builds a dialog on the owning SettingsFragment. Branches that build the share and motivation
 * dialogs create further instances of this class for the views inside them, so those buttons come
 * back here through codes 4 and 6 to 10. Dialog, switch, config and preference fields all live on
 * the owner, so it must have set them up before any click arrives.
 */
package app.chart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.sheets.LongTimerSettingsSheet;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import app.config.RemoteConfig;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 17 each have their own case; any other value takes the default branch and opens
     * the share dialog.
     */
    public final int action;
    public final SettingsFragment owner;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.owner = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            default:
                owner.analytics.logEvent("SHARE_APP", "Share App");
                owner.shareDialog.setContentView(R.layout.dialog_share);
                // A colour of 0 is fully transparent, so only the layout's own background shows
                // around the dialog content.
                owner.shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                owner.shareDialog.getWindow().getAttributes().windowAnimations = R.style.DialogFadeAnimation;

                ImageView shareClose = owner.shareDialog.findViewById(R.id.close);
                TextView shareTitle = owner.shareDialog.findViewById(com.bytedance.R.id.title);
                TextView shareDescription = owner.shareDialog.findViewById(R.id.description);
                Button shareButton = owner.shareDialog.findViewById(R.id.shareButton);

                // Title and description are read from remote config keys each time the dialog
                // opens.
                shareTitle.setText(owner.configHolder.remoteConfig.getString("SHARE_DIALOG_TITLE"));
                shareDescription.setText(owner.configHolder.remoteConfig.getString("SHARE_DIALOG_DESCRIPTION"));

                // The share button and close icon get codes 9 and 10, which are handled further
                // down.
                shareButton.setOnClickListener(new SettingsClickListener(owner, 9));

                shareClose.setOnClickListener(new SettingsClickListener(owner, 10));

                owner.shareDialog.show();

                break;

            case 17:
                owner.analytics.logEvent("EMAIL_DEV", "contacting developer clicked");

                // The mailto selector limits the chooser to email apps, while the ACTION_SEND
                // intent carries the recipient, subject and empty body.
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                selectorIntent.setData(Uri.parse("mailto:"));

                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                // The recipient address is read from the DEV_EMAIL remote config key.
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{owner.configHolder.remoteConfig.getString("DEV_EMAIL")});

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Zone App Feedback");

                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                emailIntent.setSelector(selectorIntent);

                owner.startActivity(Intent.createChooser(emailIntent, "Send email"));

                break;

            case 4:
                owner.analytics.logEvent("SHARE_APP", "Share App Began");
                break;

            case 5:
                owner.mainActivity.showPremiumSheet();
                break;

            // The set-time button (6) and the time text (7) both open the same time picker.
            case 6:
                SettingsFragment.showTimePicker(owner);
                break;

            case 7:
                SettingsFragment.showTimePicker(owner);
                break;

            case 8:
                // Dismissing fires the DialogDismissListener that case 14 installs on this dialog.
                owner.motivationDialog.dismiss();
                break;

            case 9:
                owner.analytics.logEvent("SHARE_APP", "Share App Began");

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Zone - Focus Timer");
                    // The share text is the remote config message followed by the app's store
                    // listing address on its own line.
                    String str = owner.configHolder.remoteConfig.getString("SHARE_APP_MESSAGE");
                    str = str.concat("\nhttps://play.google.com/store/apps/details?id=com.rendalin.zone");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, str);
                    owner.mainActivity.startActivity(Intent.createChooser(shareIntent, "Zone"));

                } catch (Exception e) {
                }

                break;

            case 10:
                owner.shareDialog.dismiss();

                break;

            case 11:
                owner.mainActivity.showTimerSettings();
                break;

            case 12:
                openLongBreakSettings();
                break;

            case 13:
                // toggle() flips the switch and fires whatever checked-change listener it has, so
                // any saving happens there rather than here; cases 15 and 16 work the same way for
                // their switches.
                owner.alwaysOnSwitch.toggle();
                break;

            case 14:

                /*
                opens appropriate dialog for motivation notification
                 */

                boolean areNotificationsEnabled = owner.mainActivity.areNotificationsEnabled(owner.context);

                // When notifications are off, the activity's shared tempDialog is filled as an
                // alert whose buttons map to DialogClickListener codes 4, 5 and 6, and the
                // motivation dialog is not opened.
                if (!areNotificationsEnabled) {

                    owner.mainActivity.tempDialog.setContentView(R.layout.dialog_alert);
                    owner.mainActivity.tempDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    owner.mainActivity.tempDialog.getWindow().getAttributes().windowAnimations = R.style.DialogFadeAnimation;

                    ImageView notificationClose = owner.mainActivity.tempDialog.findViewById(R.id.close);
                    TextView notificationTitle = owner.mainActivity.tempDialog.findViewById(com.bytedance.R.id.title);
                    TextView notificationContent = owner.mainActivity.tempDialog.findViewById(R.id.description);
                    TextView setNotificationButton = owner.mainActivity.tempDialog.findViewById(R.id.positiveOption);
                    TextView notNowButton = owner.mainActivity.tempDialog.findViewById(R.id.negativeOption);


                    notificationTitle.setText("Enable Notifications");
                    notificationContent.setText("Enable notifications to get daily motivation");
                    setNotificationButton.setText("Settings");
                    notNowButton.setText("Cancel");

                    setNotificationButton.setOnClickListener(new DialogClickListener(owner.mainActivity, 4));

                    notificationClose.setOnClickListener(new DialogClickListener(owner.mainActivity, 5));

                    notNowButton.setOnClickListener(new DialogClickListener(owner.mainActivity, 6));

                    owner.mainActivity.tempDialog.show();
                } else {
                    // The motivation dialog's layout is set again on every open, so each of its
                    // views is looked up fresh.
                    owner.motivationDialog.setContentView(R.layout.dialog_motivation_time);
                    owner.motivationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    owner.motivationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogFadeAnimation;

                    ImageView motivationClose = owner.motivationDialog.findViewById(R.id.close);
                    // motivationTimeText is pointed at this dialog's time view;
                    // MotivationTimeSetListener and MotivationToggleListener write to whatever it
                    // holds, so this must happen before either can fire.
                    owner.motivationTimeText = owner.motivationDialog.findViewById(R.id.mainTime);
                    TextView motivationDescription = owner.motivationDialog.findViewById(R.id.description);
                    Button setTimeButton = owner.motivationDialog.findViewById(R.id.setTimeButton);
                    SwitchCompat motivationSwitch = owner.motivationDialog.findViewById(R.id.motivationOption);

                    owner.motivationTimeText.setText(owner.preferences.getMotivationTime());

                    // A stored value of OFF means reminders are disabled: the button is hidden and
                    // the switch starts unchecked. Any other value is shown as the reminder time.
                    if (owner.preferences.getMotivationTime().equals("OFF")) {
                        setTimeButton.setVisibility(View.GONE);
                        motivationSwitch.setChecked(false);
                    } else {
                        setTimeButton.setVisibility(View.VISIBLE);
                        motivationSwitch.setChecked(true);
                    }


                    setTimeButton.setOnClickListener(new SettingsClickListener(owner, 4));

                    // The switch's starting state is set before this listener is attached, so
                    // opening the dialog does not run MotivationToggleListener and overwrite the
                    // shown time with 9:00 AM or OFF.
                    motivationSwitch.setOnCheckedChangeListener(new MotivationToggleListener(owner, setTimeButton));

                    owner.motivationDialog.setOnDismissListener(new DialogDismissListener(owner, 2));

                    setTimeButton.setOnClickListener(new SettingsClickListener(owner, 6));

                    owner.motivationTimeText.setOnClickListener(new SettingsClickListener(owner, 7));

                    motivationClose.setOnClickListener(new SettingsClickListener(owner, 8));

                    owner.motivationDialog.show();
                }

                break;

            case 15:
                owner.hideStatusBarSwitch.toggle();
                break;

            case 16:
                owner.dndSwitch.toggle();
                break;

            // Cases 3, 2 and 1 each open a URL read from remote config through an ACTION_VIEW
            // intent, after logging their own event.
            case 3:
                owner.analytics.logEvent("TERMS_OF_SERVICE", "Visit terms of service");
                Intent intentTOS = new Intent(Intent.ACTION_VIEW);
                intentTOS.setData(Uri.parse(owner.configHolder.remoteConfig.getString("TERMS_URL")));
                owner.startActivity(intentTOS);
                break;

            case 2:
                owner.analytics.logEvent("PRIVACY_POLICY", "Visit privacy policy");
                Intent intentPrivacyPolicy = new Intent(Intent.ACTION_VIEW);
                intentPrivacyPolicy.setData(Uri.parse(owner.configHolder.remoteConfig.getString("PRIVACY_URL")));
                owner.startActivity(intentPrivacyPolicy);
                break;

            case 1:
                owner.analytics.logEvent("VISIT_WEBSITE", "Visit Website Selected");
                Intent intentVisitWebsite = new Intent(Intent.ACTION_VIEW);
                intentVisitWebsite.setData(Uri.parse(owner.configHolder.remoteConfig.getString("WEBSITE_URL")));
                owner.startActivity(intentVisitWebsite);
                break;


            case 0:

                owner.analytics.logEvent("RATE_APP", "rate app setting selected");
                owner.mainActivity.showRateAppDialog();
                break;

        }
    }

    private void openLongBreakSettings() {

        // Break settings can only be edited while the timer service is not running; otherwise an
        // alert offers a force stop, tagged END_SESSION for the activity to act on.
        if (!MainActivity.isTimerServiceRunning(owner.mainActivity.getApplicationContext())) {

            // One sheet instance is kept on the activity and reused, and it is shown only when it
            // is not already visible, so the same fragment is not shown twice.
            if (owner.mainActivity.unusedSheet == null) {
                owner.mainActivity.unusedSheet = new LongTimerSettingsSheet();
                owner.mainActivity.unusedSheet.show(owner.mainActivity.getSupportFragmentManager(), "Long Break Setting Sheet");
            } else if (!owner.mainActivity.unusedSheet.isVisible()) {
                owner.mainActivity.unusedSheet.show(owner.mainActivity.getSupportFragmentManager(), "Long Break Setting Sheet");
            }

        } else {

            owner.mainActivity.showAlertDialog("Timer Settings", "Changing break settings is disabled while zone session is active. Stop active timer to enable.",
                    "Cancel", "Force Stop", "END_SESSION");
        }
    }
}
