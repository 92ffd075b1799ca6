/*
 * Switches MainActivity's visible fragment according to the bottom bar's selected item id.
 */
package app.navigation;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

/**
 * Bottom navigation: Home, Report and Settings switch the fragment shown.
 */
public final class NavItemSelectedListener implements ChipNavigationBar.OnItemSelectedListener {
    public final MainActivity activity;
    public final int code;

    public NavItemSelectedListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemSelected(int id) {
        // Only these three ids are handled, and any other id leaves the current fragment shown.
        // The choice depends on id alone, not on code.
        if (id == R.id.nav_home) {
            activity.showHomeFragment();
        } else if (id == R.id.nav_stats) {
            activity.showStatsFragment();
        } else if (id == R.id.nav_settings) {
            activity.showSettingsFragment();
        }
    }
}
