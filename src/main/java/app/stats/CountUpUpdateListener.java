/*
 * Writes each frame of the streak count-up into the dialog title as a formatted number followed by
 * " days".
 */
package app.stats;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Shows each value of the streak dialog's count-up animation as "n days".
 */
public final class CountUpUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final DecimalFormat format;
    public final TextView title;

    public CountUpUpdateListener(DecimalFormat format, TextView title) {
        this.format = format;
        this.title = title;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator, such as one from ValueAnimator.ofInt; a
        // float-valued animator throws ClassCastException here.
        title.setText(format.format((int) animation.getAnimatedValue()) + " days");
    }
}
