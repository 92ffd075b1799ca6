// Stand-in for a library collapse-animation update listener: applies the animated height to the view.
package app.animation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.util.ViewAnimationState;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewAnimationState state;
    public final ViewGroup.LayoutParams params;

    public AnimationUpdateListener(ViewAnimationState state, ViewGroup.LayoutParams params) {
        this.state = state;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        state.view.setLayoutParams(params);
    }
}
