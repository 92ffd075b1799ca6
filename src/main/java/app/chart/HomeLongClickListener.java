/*
 * Opens the premium sheet when a free user long-presses the progress bar and does nothing for
 * other users; returning false reports the press as not consumed.
 */
package app.chart;

import android.view.View;

public final class HomeLongClickListener implements View.OnLongClickListener {

    public final HomeFragment homeFragment;

    public HomeLongClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        if (homeFragment.sessionStore.isFreeUser()) {
            homeFragment.activity.showPremiumSheet();
        }
        return false;
    }
}
