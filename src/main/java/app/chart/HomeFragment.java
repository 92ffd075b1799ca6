/*
 * Drives the home screen that shows the focus or break countdown and mirrors the timer service in
 * its views. timerState (-1 stopped, 0 paused, 1 running) is the shared state that the click
 * listeners read; toggleTimer, resetToIdle and stopTimer move between states, each replaying a
 * frame range of the Lottie play button and swapping between two ConstraintSets with a transition.
 * setSessionMode picks the focus or break duration and marks break mode with the bright yellow
 * progress stroke, which other methods compare against. onCreateView fills the ConstraintSets
 * created in onCreate, and onResume resyncs the views with the service.
 */
package app.chart;

import androidx.constraintlayout.widget.ConstraintSet;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import prefs.PreferenceStore;
import app.util.DateUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;
import com.rendalin.zone.services.TimerService;
import androidx.core.content.ContextCompat;
import helper.AnalyticsHelper;

public class HomeFragment extends Fragment {

    public Context context;
    public MainActivity activity;

    public ArcProgress progressBar;
    public TextView timerText;
    public TextView sessionText;
    public Button categoryButton;
    public LottieAnimationView playButtonAnimation;
    public ImageView playButtonBack;
    public ImageView stopButtonBack;
    public ImageView statusIcon, musicOption, relaxOption, timerSettingsOption;
    public ConstraintLayout homeLayout;
    public ConstraintSet mainScene;
    public ConstraintSet altScene;

    /**
     * Length of the current session in milliseconds, used as the progress bar's max; for example
     * 25 focus minutes give 25 * 60 * 1000 = 1,500,000. Written by setSessionMode and updateTimer.
     */
    public int sessionDuration;

    // -1 stopped, 0 paused, 1 running
    public int timerState;
    
    /**
     * Source of durations, session counts and the auto run and free-user flags read here and by
     * the click listeners.
     */
    public PreferenceStore sessionStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize references
        context = getContext();
        activity = (MainActivity) getActivity();
        // Neither result is kept; both calls run only for their side effects.
        new AnalyticsHelper(context);
        FirebaseAnalytics.getInstance(context);
        sessionStore = new PreferenceStore(context);

        // State Management
        timerState = -1;
        // Both sets start empty and are filled in onCreateView once the layout exists, so the
        // transitions must not run before that.
        mainScene = new ConstraintSet(); // Default Scene
        altScene = new ConstraintSet(); // Scene for pause state

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity.setTitle("Home");

        View view = inflater.inflate(R.layout.fragment_home, null);

        progressBar = view.findViewById(R.id.progressBar);
        timerText = view.findViewById(R.id.timerText);
        sessionText = view.findViewById(R.id.sessionText);
        categoryButton = view.findViewById(R.id.categoryButton);
        playButtonAnimation = view.findViewById(R.id.playButtonAnimation);
        playButtonBack = view.findViewById(R.id.playButtonBack);
        stopButtonBack = view.findViewById(R.id.stopButtonBack);
        ImageView stopButtonImage = view.findViewById(R.id.stopButtonImage);
        homeLayout = view.findViewById(R.id.homeLayout);
        statusIcon = view.findViewById(R.id.statusIcon);
        musicOption = view.findViewById(R.id.musicOption);
        relaxOption = view.findViewById(R.id.relaxOption);
        timerSettingsOption = view.findViewById(R.id.timerSettingsOption);
        
        // mainScene captures the inflated layout's own constraints and altScene those of the pause
        // layout; applying one or the other switches the screen between its two arrangements.
        mainScene.clone(homeLayout);
        altScene.clone(context, R.layout.fragment_home_alt_pause);

        // Runs before the service check so that sessionDuration already holds the focus duration
        // used just below.
        setSessionMode(false);

        final String currentCategory = activity.getCurrentCategory();
        categoryButton.setText(currentCategory);

        // With no service running the bar is full, the text shows the whole duration, and the
        // button is held on frame 1 by making 1 both its minimum and maximum frame.
        if (!MainActivity.isTimerServiceRunning(context)) {
            progressBar.setMax(sessionDuration);
            progressBar.setProgress(sessionDuration);
            timerText.setText(DateUtils.formatTime(sessionDuration));
            playButtonAnimation.setMinFrame(1);
            playButtonAnimation.setMaxFrame(1);
            playButtonAnimation.playAnimation();
            timerState = -1;
            if (progressBar.getFinishedStrokeColor() == context.getColor(R.color.bright_yellow)) {
                categoryButton.setText("Break");
            } else {
                categoryButton.setText(activity.getCurrentCategory());
            }
            categoryButton.setClickable(true);
            TransitionManager.beginDelayedTransition(homeLayout, DateUtils.createTransition(0.6f));
            mainScene.applyTo(homeLayout);
        } else {
            // With a service already running, the button plays frames 1 to 35 and the fragment
            // records the state as running.
            playButtonAnimation.setMinFrame(1);
            playButtonAnimation.setMaxFrame(35);
            playButtonAnimation.playAnimation();
            timerState = 1;
        }

        // Each view gets its own HomeClickListener, and the integer picks the branch in
        // HomeClickListener.onClick, so these codes have to stay in step with that switch.
        progressBar.setOnClickListener(new HomeClickListener(this, 0));

        timerSettingsOption.setOnClickListener(new HomeClickListener(this, 1));

        progressBar.setOnLongClickListener(new HomeLongClickListener(this));

        categoryButton.setOnClickListener(new HomeClickListener(this, 2));

        musicOption.setOnClickListener(new HomeClickListener(this, 3));

        relaxOption.setOnClickListener(new HomeClickListener(this, 4));

        statusIcon.setOnClickListener(new HomeClickListener(this, 5));

        playButtonBack.setOnClickListener(new HomeClickListener(this, 6));

        stopButtonBack.setOnClickListener(new HomeClickListener(this, 7));

        // Attaches to the Lottie drawable's animator itself, so the lock listener fires for every
        // playAnimation call this fragment makes.
        playButtonAnimation.lottieDrawable.animator.addListener(new ButtonLockAnimatorListener(HomeFragment.this));

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The idle reset from onCreateView is repeated here so that coming back after the service
        // has stopped shows the stopped layout.
        if (!MainActivity.isTimerServiceRunning(context)) {
            playButtonAnimation.setMinFrame(1);
            playButtonAnimation.setMaxFrame(1);
            playButtonAnimation.playAnimation();
            timerState = -1;
            if (progressBar.getFinishedStrokeColor() == context.getColor(R.color.bright_yellow)) {
                categoryButton.setText("Break");
            } else {
                categoryButton.setText(activity.getCurrentCategory());
            }
            categoryButton.setClickable(true);
            TransitionManager.beginDelayedTransition(homeLayout, DateUtils.createTransition(0.6f));
            mainScene.applyTo(homeLayout);
        }

        // A running service is sent a SET_STATE action through startService; otherwise the bar
        // animates from its current progress up to full.
        if (MainActivity.isTimerServiceRunning(context)) {
            Intent serviceIntent = new Intent(context, TimerService.class);
            serviceIntent.setAction("SET_STATE");
            activity.startService(serviceIntent);
        } else {
            animateProgress(false);
        }

        // When paused, start and then pause the timer service again
        if (timerState == 0) {
            activity.startTimerService();
            activity.pauseTimerService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Update timer text and progress bar
     */
    public final void updateTimer() {
        // Set timer duration text
        sessionDuration = sessionStore.getFocusMinutes() * 60 * 1000;
        progressBar.setMax(sessionDuration);
        progressBar.setProgress(sessionDuration);
        timerText.setText(DateUtils.formatTime(sessionDuration));

        // Set session text
        sessionText.setText(sessionStore.getCompletedSessions() + " of " + sessionStore.getTotalSessions());

        // Set category text
        categoryButton.setText(activity.getCurrentCategory());
    }


    /**
     * Marks the timer running (1) or stopped (-1) without touching the views; onResume redraws.
     */
    public final void setTimerActive(boolean active) {
        timerState = active ? 1 : -1;
    }

    /**
     * Moves the timer through its states. Stopped (-1) and paused (0) both start the service and
     * play frames 1 to 35 of the button. Running (1) plays frames 35 to 65, shows "Paused",
     * switches to the pause layout and pauses the service. Only resuming from paused restores the
     * category or Break label and mainScene; starting from stopped leaves the layout as it is.
     */
    public final void toggleTimer() {
        if (timerState == -1) {
            playButtonAnimation.setMinFrame(1);
            playButtonAnimation.setMaxFrame(35);
            playButtonAnimation.playAnimation();
            timerState = 1;
            activity.startTimerService();
        } else if (timerState == 1) {
            playButtonAnimation.setMinFrame(35);
            playButtonAnimation.setMaxFrame(65);
            playButtonAnimation.playAnimation();
            timerState = 0;
            categoryButton.setText("Paused");
            // The pause layout uses 1.0 in place of the 0.6 passed to createTransition by the
            // other state changes.
            TransitionManager.beginDelayedTransition(homeLayout, DateUtils.createTransition(1.0f));
            altScene.applyTo(homeLayout);
            activity.pauseTimerService();
        } else {
            playButtonAnimation.setMinFrame(1);
            playButtonAnimation.setMaxFrame(35);
            playButtonAnimation.playAnimation();
            timerState = 1;
            if (progressBar.getFinishedStrokeColor() == context.getColor(R.color.bright_yellow)) {
                categoryButton.setText("Break");
            } else {
                categoryButton.setText(activity.getCurrentCategory());
            }
            TransitionManager.beginDelayedTransition(homeLayout, DateUtils.createTransition(0.6f));
            mainScene.applyTo(homeLayout);
            activity.startTimerService();
        }

    }

    /**
     * Returns to stopped without calling the service or changing session mode, so a break's yellow
     * stroke keeps the "Break" label. The bar refills from zero because animateProgress is passed
     * true.
     */
    public final void resetToIdle() {
        playButtonAnimation.setMinFrame(35);
        playButtonAnimation.setMaxFrame(65);
        playButtonAnimation.playAnimation();
        timerState = -1;
        if (progressBar.getFinishedStrokeColor() == context.getColor(R.color.bright_yellow)) {
            categoryButton.setText("Break");
        } else {
            categoryButton.setText(activity.getCurrentCategory());
        }
        categoryButton.setClickable(true);
        TransitionManager.beginDelayedTransition(homeLayout, DateUtils.createTransition(0.6f));
        mainScene.applyTo(homeLayout);
        animateProgress(true);
    }

    /**
     * Unlike resetToIdle, this forces focus mode through setSessionMode(false), which resets
     * sessionDuration, the stroke colour and the status icon. It then animates from the current
     * progress rather than from zero.
     */
    public final void stopTimer() {
        playButtonAnimation.setMinFrame(35);
        playButtonAnimation.setMaxFrame(65);
        playButtonAnimation.playAnimation();
        timerState = -1;
        categoryButton.setText(activity.getCurrentCategory());
        categoryButton.setClickable(true);
        setSessionMode(false); // focus session
        TransitionManager.beginDelayedTransition(homeLayout, DateUtils.createTransition(0.6f));
        mainScene.applyTo(homeLayout);
        animateProgress(false);
    }

    /**
     * Set UI state for either Focus or Break session
     *
     * @param isBreak - boolean value representing state of the session
     */
    public final void setSessionMode(boolean isBreak) {

        // Break mode shows the coffee icon at full scale and the relax option, and focus mode
        // hides the relax option and shows a smaller flash icon only when auto run is on.
        if (isBreak) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setScaleX(1f);
            statusIcon.setScaleY(1f);
            statusIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_coffee_break));
            relaxOption.setVisibility(View.VISIBLE);
            // A long break applies only once completed equals total, as in "4 of 4"; every other
            // count gets the short break.
            if (sessionStore.getCompletedSessions() == sessionStore.getTotalSessions()) {
                sessionDuration = sessionStore.getLongBreakMinutes() * 60 * 1000;
            } else {
                sessionDuration = sessionStore.getShortBreakMinutes() * 60 * 1000;
            }
            // This colour is the break marker that HomeClickListener, onCreateView, onResume and
            // the toggle methods compare against.
            progressBar.setFinishedStrokeColor(context.getColor(R.color.bright_yellow));
        } else {
            relaxOption.setVisibility(View.GONE);
            if (sessionStore.isAutoRun()) {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setScaleX(0.7f);
                statusIcon.setScaleY(0.7f);
                statusIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_flash));
            } else {
                statusIcon.setVisibility(View.INVISIBLE);
            }
            sessionDuration = sessionStore.getFocusMinutes() * 60 * 1000;
            progressBar.setFinishedStrokeColor(context.getColor(R.color.main_yellow));
        }
        timerText.setText(DateUtils.formatTime(sessionDuration));
        // Only the max changes here; progress is left as it was, so callers set or animate it
        // afterwards.
        progressBar.setMax(sessionDuration);
        sessionText.setText(sessionStore.getCompletedSessions() + " of " + sessionStore.getTotalSessions());
    }

    /**
     * Animates the bar from its current progress to one second less than timerValue. For example,
     * with timerValue 60,000 the bar moves toward 59,000 over 1000 ms while the text shows 60,000
     * ms formatted. The direct setProgress call is replaced by the animator's frames as they run.
     */
    public final void animateProgressTo(int timerValue) {
        progressBar.setMax(sessionDuration);
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), timerValue - 1000);
        animation.setDuration(1000); // in milliseconds
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
        progressBar.setProgress(timerValue);
        timerText.setText(DateUtils.formatTime(timerValue));
    }

    /**
     * Animate the progress bar up to its max value, starting from zero
     * when isBreak is true and from the current progress otherwise
     *
     * @param isBreak - whether the animation starts from zero
     */
    public final void animateProgress(boolean isBreak) {
        progressBar.setMax(progressBar.getMax());
        // With isBreak true the bar starts at 0, and otherwise at its current progress; both cases
        // end at max, the same value the final setProgress writes.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", !isBreak ? progressBar.getProgress() : 0, progressBar.getMax());
        animation.setDuration(1000); // in milliseconds
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
        progressBar.setProgress(progressBar.getMax());
    }
}
