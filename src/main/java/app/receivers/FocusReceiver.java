/*
 * Turns each timer broadcast into home screen updates on MainActivity's HomeFragment. A finished
 * phase sets the next mode and resets to idle. Otherwise the paused flag is compared with
 * timerState, where 1 means running and 0 paused, to decide whether to animate and swap scenes.
 * The mode and the remaining time are then always applied.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.transition.TransitionManager;

import com.rendalin.zone.MainActivity;

import app.chart.HomeFragment;
import app.util.DateUtils;

/**
 * Receives TimerService's "zone.focus.broadcast" and shows its state on the home screen: a
 * finished phase returns to idle in the next mode; otherwise the time is shown and the play
 * button follows the paused flag (e.g. after Pause or Resume from the notification).
 */
public final class FocusReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int code;

    public FocusReceiver(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        HomeFragment home = activity.homeFragment;
        // Broadcasts that arrive while the home screen is absent or hidden are dropped without
        // changing timerState.
        if (home == null || !home.isVisible()) {
            return;
        }
        boolean isBreak = intent.getBooleanExtra("countdownBreak", false);

        if (intent.getBooleanExtra("countdownTimerFinished", false)) {
            home.setSessionMode(isBreak);
            home.resetToIdle();
            return;
        }

        boolean paused = intent.getBooleanExtra("countdownPaused", false);
        // Only a change is animated. A paused broadcast while timerState is already 0, or a
        // running one while it is 1, skips both scenes.
        if (paused && home.timerState == 1) {
            // Paused elsewhere: show the paused scene as toggleTimer does, without calling the service.
            home.playButtonAnimation.setMinFrame(35);
            home.playButtonAnimation.setMaxFrame(65);
            home.playButtonAnimation.playAnimation();
            home.timerState = 0;
            home.categoryButton.setText("Paused");
            TransitionManager.beginDelayedTransition(home.homeLayout, DateUtils.createTransition(1.0f));
            home.altScene.applyTo(home.homeLayout);
        } else if (!paused && home.timerState != 1) {
            // Frames 1 to 35 are the resume half of the button animation; 35 to 65, used above,
            // are the pause half.
            home.playButtonAnimation.setMinFrame(1);
            home.playButtonAnimation.setMaxFrame(35);
            home.playButtonAnimation.playAnimation();
            home.timerState = 1;
            home.categoryButton.setText(isBreak ? "Break" : activity.getCurrentCategory());
            TransitionManager.beginDelayedTransition(home.homeLayout, DateUtils.createTransition(0.6f));
            home.mainScene.applyTo(home.homeLayout);
        }
        // Every broadcast restates the mode after any scene applied (a scene hides the break's relax
        // and status icons again), then the time.
        home.setSessionMode(isBreak);
        // When the broadcast carries no "countdown" extra, the full sessionDuration is shown.
        home.animateProgressTo(intent.getIntExtra("countdown", home.sessionDuration));
    }
}
