/*
 * Enables the rate button only while the rating bar holds a rating above zero.
 */
package app.listeners;

import android.widget.Button;
import android.widget.RatingBar;

/**
 * The rate button can be pressed once a rating is chosen.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Button rateButton;

    public RatingChangeListener(Button rateButton) {
        this.rateButton = rateButton;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Runs for programmatic changes too; setting the rating back to 0 disables the button
        // again.
        rateButton.setEnabled(rating > 0);
    }
}
