/*
 * Runnable that switches on kind when run; only kind 25 acts, and target must then be the
 * SplashScreen.
 */
package com.rendalin.zone;

import android.content.Intent;

/**
 * Task class of several kinds; kind 25 is the splash screen's delayed hand-over: Onboarding on a first run,
 * MainActivity afterwards, with a fade, and the splash finishes.
 */
public final class SplashHandOverTask implements Runnable {
    public final Object target;
    public final int kind;

    public SplashHandOverTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                SplashScreen splash = (SplashScreen) target;
                Class<?> next = splash.onboardingPrefs.hasSeenOnboarding() ? MainActivity.class : Onboarding.class;
                splash.startActivity(new Intent(splash, next));
                // overridePendingTransition has to follow startActivity directly so the fade
                // applies to this switch.
                splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing keeps the splash off the back stack, so Back from the next screen does
                // not return to it.
                splash.finish();
                break;
            }
            default:
                break;
        }
    }
}
