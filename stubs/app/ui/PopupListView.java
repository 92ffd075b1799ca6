// Stand-in for AndroidX AppCompat DropDownListView: a ListView that takes touches forwarded from another view.
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

public class PopupListView extends ListView {
    public PopupListView(Context context) {
        super(context);
    }

    /** Highlights the row under the pointer; on UP clicks it. Returns false once the pointer is gone or the gesture ended. */
    public boolean onForwardedEvent(MotionEvent event, int pointerId) {
        int index = event.findPointerIndex(pointerId);
        int action = event.getActionMasked();
        if (index < 0 || action == MotionEvent.ACTION_CANCEL) return false;
        int position = pointToPosition((int) event.getX(index), (int) event.getY(index));
        if (position == INVALID_POSITION) return action != MotionEvent.ACTION_UP;
        setSelection(position);
        if (action == MotionEvent.ACTION_UP) {
            performItemClick(getChildAt(position - getFirstVisiblePosition()), position, getItemIdAtPosition(position));
            return false;
        }
        return true;
    }
}
