// Stand-in for Lottie's LottieDrawable: only holds the frame animator that listeners are added to.
package com.airbnb.lottie;

public class LottieDrawable {
    public final LottieValueAnimator animator = new LottieValueAnimator();
}
