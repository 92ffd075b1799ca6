/*
 * Disables taps on HomeFragment's play and stop backgrounds whenever the play button's Lottie
 * animator starts, and re-enables them when it ends or is cancelled, so neither toggleTimer nor
 * the stop dialog can fire mid-animation. Repeats change nothing, and HomeFragment.onCreateView
 * attaches the listener.
 */
package app.chart;

import android.animation.Animator;

// Keeps the play and stop buttons unclickable while the play button animation runs

public final class ButtonLockAnimatorListener implements Animator.AnimatorListener {

    public final HomeFragment homeFragment;

    public ButtonLockAnimatorListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        homeFragment.playButtonBack.setClickable(false);
        homeFragment.stopButtonBack.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        homeFragment.playButtonBack.setClickable(true);
        homeFragment.stopButtonBack.setClickable(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        homeFragment.playButtonBack.setClickable(true);
        homeFragment.stopButtonBack.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
