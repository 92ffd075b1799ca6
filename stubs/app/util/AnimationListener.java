// Stand-in for a library collapse-animation end listener: gives the view its initial height back once collapsed.
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public class AnimationListener extends AnimatorListenerAdapter {
    public final ViewAnimationState state;
    public final ViewGroup.LayoutParams params;
    public final int initialHeight;

    public AnimationListener(ViewAnimationState state, ViewGroup.LayoutParams params, int initialHeight) {
        this.state = state;
        this.params = params;
        this.initialHeight = initialHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        params.height = initialHeight;
        state.view.setLayoutParams(params);
    }
}
