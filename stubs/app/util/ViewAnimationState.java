// Stand-in for a library collapse-animation state: the view whose height animates and the duration.
package app.util;

import android.view.View;

public class ViewAnimationState {
    public final View view;
    public long duration;

    public ViewAnimationState(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }
}
