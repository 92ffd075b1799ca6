// Stand-in for AndroidX AppCompat ActionBarOverlayLayout: holds the running action-bar animator and the fling flag.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout, makes both fields public and gives only the Context constructor.
 * AppCompat's class extends ViewGroup, keeps these fields private and also has a
 * Context-and-AttributeSet constructor.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    /** Current action-bar top animator, cleared when it ends. */
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    /** True while a fling animates the bar. */
    public boolean mAnimatingForFling;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
