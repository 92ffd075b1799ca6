/*
 * Click listener whose code picks the action. Codes 0 and 1 differ only in the analytics event
 * they log, and any other code moves the static pager forward one page.
 */
package core;

import android.view.View;

import com.rendalin.zone.Onboarding;

import prefs.PreferenceStore;

/**
 * Onboarding controls: 0 skip and 1 done finish onboarding and open the app; 2 (next arrow) moves
 * to the next page.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final Onboarding onboarding;
    public final int code;

    public OnboardingClickListener(Onboarding onboarding, int code) {
        this.onboarding = onboarding;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                // The flag is written before leaving, so hasSeenOnboarding reads true on later
                // starts.
                new PreferenceStore(onboarding).setSeenOnboarding(true);
                onboarding.analyticsLogger.logEvent("ONBOARDING_SKIPPED", "user skipped onboarding");
                onboarding.openMainActivity();
                break;
            case 1:
                new PreferenceStore(onboarding).setSeenOnboarding(true);
                onboarding.analyticsLogger.logEvent("ONBOARDING_DONE", "user finished onboarding");
                onboarding.openMainActivity();
                break;
            default:
                // ViewPager clamps the index past the last page, so an extra tap there stays put;
                // OnboardingPageListener also hides the arrow on that page.
                Onboarding.viewPager.setCurrentItem(Onboarding.viewPager.getCurrentItem() + 1);
                break;
        }
    }
}
