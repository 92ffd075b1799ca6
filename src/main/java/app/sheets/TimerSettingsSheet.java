/*
 * Edits the focus length, short break length, session count and auto-run option in a bottom sheet
 * backed by PreferenceStore. Each seek bar holds its stored value minus timeOffset, so a bar at 0
 * stands for 1, and SheetSeekListener adds the offset back for the labels while a bar moves.
 * Nothing is saved until onDismiss. onDismiss writes all four settings, resets the
 * completed-session count when needed and calls the activity's clearData. onCreate must run first
 * to set prefs, activity and timeOffset.
 */
package app.sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import java.util.Objects;

import app.chart.SettingsToggleListener;
import helper.AnalyticsHelper;
import prefs.PreferenceStore;
import app.util.DateUtils;

public class TimerSettingsSheet extends BottomSheetDialogFragment {

    public Context context;
    public PreferenceStore prefs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        context = getContext();
        activity = (MainActivity)getActivity();
        AnalyticsHelper localSettings = new AnalyticsHelper(context);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        prefs = new PreferenceStore(context);

        // Set here so it is in place before onCreateView subtracts it from the stored values.
        timeOffset = 1;

    }




    public ImageView closeButton;

    public TextView sectionNum1;
    public SeekBar sectionSeekbar1;
    public TextView sectionNum2, sectionNum3;
    public SeekBar sectionSeekbar2, sectionSeekbar3;

    public MainActivity activity;
    public ConstraintLayout section4;
    public SwitchCompat autoRunSwitch;

    public ImageView sectionImage1;
    public ImageView sectionImage2;
    public ImageView sectionImage3;
    public ImageView sectionImage4;

    /**
     * The value a bar at progress 0 stands for; it is subtracted on load and added back on save.
     */
    public int timeOffset;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sheet_timer_settings, container, false);


        try {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
        }
        catch (Exception e){

        }

        closeButton = view.findViewById(R.id.close);
        sectionNum1 = view.findViewById(R.id.sectionNum1);
        sectionNum2 = view.findViewById(R.id.sectionNum2);
        sectionNum3 = view.findViewById(R.id.sectionNum3);
        sectionSeekbar1 = view.findViewById(R.id.sectionSeekbar1);
        sectionSeekbar2 = view.findViewById(R.id.sectionSeekbar2);
        sectionSeekbar3 = view.findViewById(R.id.sectionSeekbar3);

        autoRunSwitch = view.findViewById(R.id.autoRunSwitch);


        section4 = view.findViewById(R.id.section4);


        // Example: 25 stored focus minutes put sectionSeekbar1 at 24. The seek listeners are
        // attached only at the end, so these calls don't fire them, and the labels are set
        // directly below.
        sectionSeekbar3.setProgress(prefs.getTotalSessions()  - timeOffset);
        sectionSeekbar1.setProgress(prefs.getFocusMinutes()  - timeOffset);
        sectionSeekbar2.setProgress(prefs.getShortBreakMinutes()  - timeOffset);


        sectionNum1.setText( prefs.getFocusMinutes() + "");
        sectionNum2.setText( prefs.getShortBreakMinutes() + "");
        sectionNum3.setText( prefs.getTotalSessions() + "");

        // Free users always see auto-run off; onDismiss saves the switch state, so closing the
        // sheet as a free user stores false.
        if (prefs.isFreeUser()){
            autoRunSwitch.setChecked(false);
        }
        else {
            autoRunSwitch.setChecked(prefs.isAutoRun());
        }


        sectionImage1 = view.findViewById(R.id.sectionImage1);
        sectionImage2 = view.findViewById(R.id.sectionImage2);
        sectionImage3 = view.findViewById(R.id.sectionImage3);
        sectionImage4 = view.findViewById(R.id.sectionImage4);

        // The delays step by 200, so the four images start float_down one after another, from 1 to
        // 4.
        int duration1 = 200;
        int duration2 = 400;
        int duration3 = 600;
        int duration4 = 800;
        Context softContext = context;
        DateUtils.animateAfterDelay(softContext, sectionImage1, R.anim.float_down, duration1);
        DateUtils.animateAfterDelay(softContext, sectionImage2, R.anim.float_down, duration2);
        DateUtils.animateAfterDelay(softContext, sectionImage3, R.anim.float_down, duration3);
        DateUtils.animateAfterDelay(softContext, sectionImage4, R.anim.float_down, duration4);



        // Listeners come last so the loading above does not reach them; section4 gets action 0 and
        // the close button action 1.
        autoRunSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        section4.setOnClickListener(new TimerSettingsSheetClickListener(this, 0));
        sectionSeekbar3.setOnSeekBarChangeListener(new SheetSeekListener(this, 0));
        sectionSeekbar1.setOnSeekBarChangeListener(new SheetSeekListener(this, 1));
        sectionSeekbar2.setOnSeekBarChangeListener(new SheetSeekListener(this, 2));
        closeButton.setOnClickListener(new TimerSettingsSheetClickListener(this,1));

        return view;
    }

    /**
     * Registers a SheetStateCallback with code 1 on the sheet's behavior; the contains check uses
     * equals, so a repeated setupDialog does not add an equal callback twice.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();



        SheetStateCallback bscHidden = new SheetStateCallback(behavior, 1);
        if (!behavior.callbacks.contains(bscHidden)) {
            behavior.callbacks.add(bscHidden);
        }

    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);



        // Each of the three writes below is followed by its own apply.
        boolean autoRun = autoRunSwitch.isChecked();
        prefs.editor.putBoolean("is_auto_run", autoRun);
        prefs.editor.apply();

        // Example: a bar at 24 stores focus_duration 25.
        int focusDuration = sectionSeekbar1.getProgress() + timeOffset;
        prefs.editor.putInt("focus_duration", focusDuration);
        prefs.editor.apply();

        int breakDuration = sectionSeekbar2.getProgress() + timeOffset;
        prefs.editor.putInt("break_duration", breakDuration);
        prefs.editor.apply();



        // Restart the current session when the session count is lowered
        int sessionCount = sectionSeekbar3.getProgress() + timeOffset;
        // Compared with the count still stored, so it must run before session_count is written.
        // Example: with 4 stored, choosing 3 resets completed sessions to 1, while raising to 5
        // keeps them.
        if (sessionCount < prefs.getTotalSessions()){
            prefs.setCompletedSessions(1);
        }
        prefs.editor.putInt("session_count", sessionCount);
        prefs.editor.apply();


        // Runs after the new count is written; if completed sessions are above the total, they are
        // reset to 1.
        if (prefs.getCompletedSessions() > prefs.getTotalSessions()){
            prefs.setCompletedSessions(1);
        }


        // Called on every dismissal, after all settings are written.
        activity.clearData();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ExpandOnShowListener gets code 4 here, while PremiumSheet passes 3; requireNonNull
        // throws if there is no dialog.
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).setOnShowListener(new ExpandOnShowListener(4));
    }



}
