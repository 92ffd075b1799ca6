// Stand-in for a library expand animation: holds its next animator; prepare() takes its start values.
package app.expand;

import android.animation.Animator;

public class AnimatedExpander {
    public Animator animator;

    public void prepare() {
        animator.setupStartValues();
    }
}
