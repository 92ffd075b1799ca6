/*
 * Runs the settings screen. onCreate builds the helpers and dialogs from the fragment's context,
 * and onCreateView wires each row and switch to its listener. refresh then copies the stored
 * preferences onto the switches. refresh has no effect until onCreateView has run, because the
 * switch fields are only set there.
 */
package app.chart;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import analytics.AnalyticsLogger;
import app.util.DateUtils;
import helper.AnalyticsHelper;
import prefs.PreferenceStore;

/**
 * Settings screen: each row gets a SettingsClickListener with its code, and the three switches a
 * SettingsToggleListener (0 always-on, 1 hide status bar, 2 do not disturb) after they show the
 * stored values.
 */
public class SettingsFragment extends Fragment {

    public Context context;
    public MainActivity mainActivity;
    public AnalyticsLogger analytics;
    public AnalyticsHelper configHolder;
    public PreferenceStore preferences;
    public Dialog shareDialog, motivationDialog;
    public TextView motivationTimeText;
    public SwitchCompat alwaysOnSwitch, hideStatusBarSwitch, dndSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        analytics = new AnalyticsLogger(context);
        configHolder = new AnalyticsHelper(context);
        preferences = new PreferenceStore(context);
        shareDialog = new Dialog(context);
        motivationDialog = new Dialog(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainActivity.setTitle("Settings");

        View view = inflater.inflate(R.layout.fragment_settings, null);

        // Row ids and the SettingsClickListener code each one runs.
        int[] rows = {R.id.rateRow, R.id.websiteRow, R.id.privacyRow, R.id.termsRow, R.id.premiumRow,
                R.id.timerSettingsRow, R.id.longBreakRow, R.id.alwaysOnRow, R.id.motivationRow,
                R.id.hideStatusBarRow, R.id.dndRow, R.id.contactRow, R.id.shareRow};
        // The codes line up index for index with rows, both 13 long, and the loop reads codes by
        // the rows index, so removing a row means removing its code at the same position. Codes 4
        // and 6 to 10 belong to no row here.
        int[] codes = {0, 1, 2, 3, 5, 11, 12, 13, 14, 15, 16, 17, 18};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).setOnClickListener(new SettingsClickListener(this, codes[i]));
        }

        alwaysOnSwitch = view.findViewById(R.id.alwaysOnSwitch);
        hideStatusBarSwitch = view.findViewById(R.id.hideStatusBarSwitch);
        dndSwitch = view.findViewById(R.id.dndSwitch);

        // The stored values are shown before the listeners are attached, so showing them stores
        // nothing and opens no sheet.
        refresh();

        alwaysOnSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        hideStatusBarSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        dndSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));

        return view;
    }

    /**
     * Shows the stored switch values. Does nothing before the view exists.
     */
    public void refresh() {
        // alwaysOnSwitch is null until onCreateView has run, and the three switches are set
        // together there, so checking one covers all three.
        if (alwaysOnSwitch == null) {
            return;
        }
        // Same keys and defaults MainActivity applies.
        alwaysOnSwitch.setChecked(preferences.preferences.getBoolean("is_always_on", true));
        hideStatusBarSwitch.setChecked(preferences.preferences.getBoolean("hide_status_bar", false));
        dndSwitch.setChecked(preferences.preferences.getBoolean("is_DND", false));
    }

    public void clearData() {
        // This runs after the listeners are attached. setChecked notifies only on a change, so a
        // stored value that differs from a switch fires that switch's SettingsToggleListener. Once
        // the keys are gone, the defaults apply: "is_always_on" true, the others false.
        refresh();
    }

    /**
     * Opens the time picker at the time shown in the motivation dialog, or at 9:00 when that text
     * is not a time ("OFF").
     */
    public static void showTimePicker(SettingsFragment owner) {
        // 9:00 is kept when parsing fails, for example on "OFF"; "7:15 PM" gives hour 19, minute
        // 15.
        int hour = 9;
        int minute = 0;
        try {
            // Any exception leaves the 9:00 default: a ParseException for text that is not a time,
            // or a NullPointerException when motivationTimeText is null.
            int[] time = DateUtils.parseTime(owner.motivationTimeText.getText().toString());
            hour = time[0];
            minute = time[1];
        } catch (Exception ignored) {
        }
        // false asks for a 12-hour picker, matching the "h:mm a" text shown; the chosen time goes
        // to MotivationTimeSetListener.
        new TimePickerDialog(owner.context, new MotivationTimeSetListener(owner), hour, minute, false).show();
    }
}
