// Stand-in for Material HideBottomViewOnScrollBehavior: holds its running animator.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior {
    /** Current animator, cleared when it ends. */
    public ViewPropertyAnimator currentAnimator;
}
