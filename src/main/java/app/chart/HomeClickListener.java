/*
 * Routes taps on the home screen's views to fragment and activity actions, with one listener
 * instance per view whose branch is fixed by the integer code given at construction.
 * HomeFragment.onCreateView builds them with codes 0 to 7. Codes 0 and 1 both open timer settings.
 * The category and music sheets are created lazily, kept on MainActivity and reused. The music and
 * relax actions pause a running timer before opening.
 */
package app.chart;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.sheets.CategorySheet;
import app.sheets.MusicSheet;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment homeFragment;
    /**
     * Selects the branch in onClick and must match the codes wired in HomeFragment.onCreateView;
     * any value other than 0 to 6 acts as the stop button.
     */
    public final int action;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // progressBar
                homeFragment.activity.showTimerSettings();
                break;
            }

            case 1: { // timerSettingsOption
                homeFragment.activity.showTimerSettings();
                break;
            }

            case 2: { // categoryButton
                MainActivity mainActivity = homeFragment.activity;
                // The category may only change while no timer service runs; otherwise an alert
                // offers Cancel or Force Stop instead of the sheet.
                if (!MainActivity.isTimerServiceRunning(mainActivity.getApplicationContext())) {
                    // The sheet instance lives on MainActivity and is reused across taps; the
                    // isVisible check skips a second show call while it is already on screen.
                    if (mainActivity.optionsSheet == null) {
                        mainActivity.optionsSheet = new CategorySheet();
                        mainActivity.optionsSheet.show(mainActivity.getSupportFragmentManager(), "Category Sheet");
                    } else {
                        if (!mainActivity.optionsSheet.isVisible()) {
                            mainActivity.optionsSheet.show(mainActivity.getSupportFragmentManager(), "Category Sheet");
                        }
                    }
                } else {
                    // show warning that changing category is disabled while there is an active session
                    mainActivity.showAlertDialog("Category Change",
                            "Changing focus category is disabled while zone session is active. Stop active timer to enable.",
                            "Cancel",
                            "Force Stop",
                            "END_SESSION");
                }
                break;
            }

            case 3: { // musicOption
                MainActivity mainActivity = homeFragment.activity;
                // Only a running timer (state 1) is toggled, which moves it to paused (0); a
                // paused or stopped timer is left as it is.
                if (mainActivity.homeFragment.timerState == 1) { // running
                    mainActivity.homeFragment.toggleTimer();
                }
                if (mainActivity.musicSheet == null) {
                    mainActivity.musicSheet = new MusicSheet();
                    mainActivity.musicSheet.show(mainActivity.getSupportFragmentManager(), "Music Sheet");
                } else {
                    if (!mainActivity.musicSheet.isVisible()) {
                        mainActivity.musicSheet.show(mainActivity.getSupportFragmentManager(), "Music Sheet");
                    }
                }
                break;
            }

            case 4: { // relaxOption
                // Same pause-before-open rule as the music option, applied to the fragment held
                // directly.
                if (homeFragment.timerState == 1) { // running
                    homeFragment.toggleTimer();
                }
                MainActivity mainActivity = homeFragment.activity;
                mainActivity.billingHelper.logEvent("BREATHING_STARTED", "user started breathing exercise");
                // spareDialog is an activity-wide dialog shared with other screens, so its layout,
                // transparent window background, animation style and dismiss listener are all set
                // again on every open.
                mainActivity.spareDialog.setContentView(R.layout.dialog_relax);
                mainActivity.spareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mainActivity.spareDialog.getWindow().getAttributes().windowAnimations = R.style.DialogFloatAnimation;
                TextView title = mainActivity.spareDialog.findViewById(com.bytedance.R.id.title);
                TextView description = mainActivity.spareDialog.findViewById(R.id.description);
                Button done = mainActivity.spareDialog.findViewById(R.id.done);
                // Title and description text come from remote config keys rather than the layout,
                // so the layout's own text is replaced here.
                title.setText(mainActivity.remoteConfig.config.getString("BREATHING_TITLE"));
                description.setText(mainActivity.remoteConfig.config.getString("BREATHING_DESCRIPTION"));
                // The done button and the dismiss event are both handled at activity level,
                // selected by their own codes (2 and 0).
                done.setOnClickListener(new DialogClickListener(mainActivity, 2));
                mainActivity.spareDialog.setOnDismissListener(new DialogDismissListener(mainActivity, 0));
                mainActivity.spareDialog.show();
                break;
            }

            case 5: { // statusIcon
                // The bright yellow stroke is how setSessionMode marks break mode, so comparing
                // colours stands in for a break check. Break wins over auto run, and with neither
                // condition no toast appears.
                if (homeFragment.progressBar.getFinishedStrokeColor() == homeFragment.context.getColor(R.color.bright_yellow)) {
                    Toast.makeText(homeFragment.context, "Break Timer Active", Toast.LENGTH_SHORT).show();
                } else if (homeFragment.sessionStore.isAutoRun()) {
                    Toast.makeText(homeFragment.context, "Auto Run Active", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 6: { // playButtonBack
                homeFragment.toggleTimer();
                break;
            }

            default: { // stopButtonBack
                homeFragment.activity.showStopSessionDialog();
                break;
            }
        }
    }
}
