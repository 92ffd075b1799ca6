/*
 * Click listener for the last onboarding page's start button: marks onboarding seen, logs an event
 * and opens the app through the host activity.
 */
package listeners;

import android.view.View;

import com.rendalin.zone.Onboarding;

import onboarding.OnboardFourFragment;
import prefs.PreferenceStore;

/**
 * Code 6: the start button of the last onboarding page finishes onboarding and opens the app.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final OnboardFourFragment fragment;
    public final int code;

    public ActionClickListener(OnboardFourFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The fragment must be attached to an Onboarding activity, since getActivity is cast to
        // it; the flag is stored first so hasSeenOnboarding reads true afterwards.
        new PreferenceStore(fragment.context).setSeenOnboarding(true);
        fragment.settingsHelper.logEvent("ONBOARDING_STARTED_APP", "user started app from onboarding");
        ((Onboarding) fragment.getActivity()).openMainActivity();
    }
}
