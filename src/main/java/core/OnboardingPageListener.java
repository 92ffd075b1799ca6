/*
 * Page listener for the onboarding pager; only onPageSelected acts, setting three controls'
 * visibility by whether the selected page is the last.
 */
package core;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rendalin.zone.Onboarding;

/**
 * Onboarding page changes: the last page shows "done" in place of skip and the next arrow.
 */
public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Zero-based, so this assumes four pages; it must change whenever the pager's page count does.
     */
    public static final int LAST_PAGE = 3;

    public final Onboarding onboarding;
    public final int code;

    public OnboardingPageListener(Onboarding onboarding, int code) {
        this.onboarding = onboarding;
        this.code = code;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // E.g. position 3 shows done and hides skip and the arrow, and positions 0 to 2 do the
        // reverse; GONE also frees the hidden control's layout space.
        boolean last = position == LAST_PAGE;
        onboarding.doneTextView.setVisibility(last ? View.VISIBLE : View.GONE);
        onboarding.skipText.setVisibility(last ? View.GONE : View.VISIBLE);
        onboarding.nextArrow.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
