// Stand-in for Lottie's frame animator: a ValueAnimator running from the min to the max frame at the file's frame rate.
package com.airbnb.lottie;

import android.animation.ValueAnimator;

public class LottieValueAnimator extends ValueAnimator {
    public float frameRate = 30f;

    public void playRange(float minFrame, float maxFrame, boolean loop) {
        cancel();
        setFloatValues(minFrame, Math.max(minFrame, maxFrame));
        setDuration((long) (Math.max(0f, maxFrame - minFrame) / frameRate * 1000f));
        setRepeatCount(loop ? INFINITE : 0);
        start();
    }
}
