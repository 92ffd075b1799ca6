/*
 * Lets the user pick the long-break length in minutes with a seek bar inside an expanding bottom
 * sheet. onCreate loads PreferenceStore and the offset, onCreateView places the stored length on
 * the bar and label, setupDialog and onViewCreated keep the sheet expanded, and onDismiss turns
 * the bar position back into minutes, saves it and asks MainActivity to clear its data.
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import helper.AnalyticsHelper;
import listeners.CloseButtonListener;
import prefs.PreferenceStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public class LongTimerSettingsSheet extends BottomSheetDialogFragment {
    public PreferenceStore settings;
    public MainActivity mainActivity;
    public Context context;
    public ImageView closeButton;
    public SeekBar durationSeekBar;
    public TextView durationLabel;
    /**
     * Shift between bar progress and minutes, because a seek bar starts at 0; with 1, progress 0
     * means 1 minute and a stored 15 minutes sits at progress 14.
     */
    public int minimumOffset;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(0, R.style.CustomBottomSheetDialogTheme);
        this.context = this.getContext();
        this.mainActivity = (MainActivity) this.getActivity();
        new AnalyticsHelper(this.context);
        FirebaseAnalytics.getInstance(this.context);
        this.settings = new PreferenceStore(this.context);
        // Set here, before onCreateView reads it, since the fragment runs onCreate first; left
        // unset it would be 0 and shift every value by one.
        minimumOffset = 1;
        return;
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_long_timer_settings, container, false);
        // Without a dialog or window the slide animation is skipped, and any exception while
        // setting it is swallowed.
        if (getDialog() != null && getDialog().getWindow() != null){
            try
            {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
            }
            catch (Exception e)
            {

            }
        }

        closeButton = root.findViewById(R.id.close);
        durationLabel = root.findViewById(R.id.sectionNum1);
        durationSeekBar = root.findViewById(R.id.sectionSeekbar1);
        durationSeekBar.setProgress(this.settings.getLongBreakMinutes() - minimumOffset);
        durationLabel.setText(""+this.settings.getLongBreakMinutes());
        durationSeekBar.setOnSeekBarChangeListener(new SheetSeekListener(this, 3));
        closeButton.setOnClickListener(new CloseButtonListener(this, 4));

        return root;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Adds the offset back, so progress 14 gives 15 minutes; apply updates the in-memory
        // preferences at once and writes to disk in the background, so later preference reads see
        // the new value.
        int duration = this.durationSeekBar.getProgress()+minimumOffset;
        this.settings.editor.putInt("long_break_duration", duration);
        this.settings.editor.apply();
        this.mainActivity.clearData();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        Objects.requireNonNull(dialog);
        dialog.setOnShowListener(new ExpandOnShowListener(1));
    }

    @Override
    public final void setupDialog(@NonNull Dialog dialog, int style) {
        // Registers a SheetStateCallback that puts the sheet back to expanded whenever a drag
        // starts; the contains check skips adding a callback equal to one already in the list.
        super.setupDialog(dialog, style);
        // The cast assumes a BottomSheetDialog; other dialog types throw ClassCastException.
        BottomSheetBehavior behavior = ((BottomSheetDialog)dialog).getBehavior();
        SheetStateCallback callback = new SheetStateCallback(behavior, 0);
        ArrayList callbacks = behavior.callbacks;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
