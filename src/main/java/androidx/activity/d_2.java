package androidx.activity;

import android.content.Intent;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.Onboarding;
import com.rendalin.zone.R;
import com.rendalin.zone.SplashScreen;

/**
 * Merged task class; kind 25 is the splash screen's delayed hand-over: Onboarding on a first run,
 * MainActivity afterwards, with a fade, and the splash finishes.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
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
                splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                splash.finish();
                break;
            }
            default:
                break;
        }
    }
}
