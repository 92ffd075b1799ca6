/*
 * Exercises UI helpers under Robolectric by wiring each one into the Android or library object
 * that normally calls it, then asserting the side effects it leaves behind. AnimatorCallbacks is
 * driven by real ValueAnimator runs, ClickHandler by performClick, the search dropdown sizing by
 * laying out its anchor, and ForwardingTouchListener by synthetic MotionEvents built with touch.
 * Each test builds its own objects, so the tests share nothing beyond the application returned by
 * AppRun.app.
 */
package app.ui;

import static com.rendalin.zone.AppRun.app;
import static com.rendalin.zone.AppRun.idleFor;
import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.SearchView;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import app.menu.ListPopup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UI helpers, each called by a caller of its type. */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void animatorCallbacksNotifyThePresenterOnceAndClearTheOverlay() {
        // A one-element array lets the lambda count calls, because a lambda may only capture
        // effectively final locals.
        int[] finished = new int[1];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        // Kind 1 wraps a presenter. The animator is started twice and each run finishes within the
        // 200 ms idle, yet the assertion expects the presenter to be notified once.
        animator.addListener(new AnimatorCallbacks((app.presenter.Presenter) () -> finished[0]++, 1));
        animator.start();
        idleFor(200);
        // The second start runs the animation to its end again, and the count must still read 1.
        animator.start();
        idleFor(200);
        assertEquals(1, finished[0]);

        ActionBarOverlayLayout overlay = new ActionBarOverlayLayout(app());
        // Kind 0 wraps the overlay. These fields are set beforehand so the test can see the end of
        // the hide animation reset them to null and false.
        overlay.mCurrentActionBarTopAnimator = overlay.animate();
        overlay.mAnimatingForFling = true;
        ValueAnimator hide = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        hide.addListener(new AnimatorCallbacks(overlay, 0));
        hide.start();
        idleFor(200);
        assertNull(overlay.mCurrentActionBarTopAnimator);
        assertFalse(overlay.mAnimatingForFling);
    }

    @Test
    public void clickHandlerKindsPerformReportAndDismiss() {
        View button = new View(app());
        int[] performed = new int[1];
        button.setOnClickListener(new ClickHandler(0, null, (app.action.ActionHandler) () -> performed[0]++));
        button.performClick();
        assertEquals(1, performed[0]);

        List<MenuItem> selected = new ArrayList<>();
        MenuHost toolbar = new MenuHost(new View(app()), "Zone");
        // Window.Callback is an interface, so a dynamic proxy records every onMenuItemSelected
        // call. It answers true for each boolean method and null for the rest.
        toolbar.windowCallback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMenuItemSelected")) selected.add((MenuItem) args[1]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        // While menuPrepared is false, a click on the toolbar view must select nothing.
        toolbar.view.performClick();
        assertTrue(selected.isEmpty());
        toolbar.menuPrepared = true;
        toolbar.view.performClick();
        // Once the menu is prepared, the same click arrives as the home item.
        assertEquals(android.R.id.home, selected.get(0).getItemId());

        List<InAppMessagingDismissType> actions = new ArrayList<>();
        FirebaseInAppMessagingDisplay display = new FirebaseInAppMessagingDisplay();
        display.callbacks = actions::add;
        display.currentMessage = "50% off";
        View fiam = new View(app());
        // Kind 2 dismisses the in-app message. Both clicks raise dismissCount to 2, but only the
        // first reports CLICK to the callbacks, and currentMessage ends as null.
        fiam.setOnClickListener(new ClickHandler(2, display, null));
        fiam.performClick();
        fiam.performClick();
        assertEquals(List.of(InAppMessagingDismissType.CLICK), actions);
        assertEquals(2, display.dismissCount);
        assertNull(display.currentMessage);
    }

    @Test
    public void searchAnchorLayoutSizesTheDropdown() {
        SearchView search = new SearchView(app());
        search.mIconifiedByDefault = false;
        search.mSearchPlate.setPadding(16, 0, 0, 0);
        GradientDrawable background = new GradientDrawable();
        background.setPadding(8, 0, 8, 0);
        search.mSearchSrcTextView.setDropDownBackgroundDrawable(background);
        // Laying out the anchor at 300 px wide triggers the sizing. With the plate's 16 px left
        // padding and the background's 8 px side paddings, the test expects an offset of 8 and the
        // full 300 width.
        search.mDropDownAnchor.layout(0, 0, 300, 10);
        assertEquals(8, search.mSearchSrcTextView.getDropDownHorizontalOffset());
        assertEquals(300, search.mSearchSrcTextView.getDropDownWidth());
    }

    @Test
    public void dragOutOfTheSourceForwardsToThePopupUntilRelease() {
        FrameLayout parent = new FrameLayout(app());
        View source = new View(app());
        parent.addView(source);
        source.layout(0, 0, 100, 40);
        boolean[] dismissed = new boolean[1];
        // isShowing reads the dismissed flag, so the popup counts as showing until dismiss runs;
        // there is no list view.
        ListPopup popup = new ListPopup() {
            public boolean isShowing() {
                return !dismissed[0];
            }

            public PopupListView getListView() {
                return null;
            }

            public void dismiss() {
                dismissed[0] = true;
            }
        };
        ForwardingTouchListener listener = new ForwardingTouchListener(source) {
            public ListPopup getPopup() {
                return popup;
            }

            public boolean onForwardingStarted() {
                return true;
            }
        };
        // The down and a move to x=50 stay inside the 100 px-wide source and are not consumed. The
        // move to x=400 leaves the source, so forwarding starts and the event is consumed.
        assertFalse(listener.onTouch(source, touch(MotionEvent.ACTION_DOWN, 10)));
        assertFalse(listener.onTouch(source, touch(MotionEvent.ACTION_MOVE, 50)));
        assertTrue(listener.onTouch(source, touch(MotionEvent.ACTION_MOVE, 400)));
        // The release is still consumed, dismisses the popup and ends forwarding.
        assertTrue(listener.onTouch(source, touch(MotionEvent.ACTION_UP, 400)));
        assertTrue(dismissed[0]);
        assertFalse(listener.isForwarding);
    }

    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Every event has y=20, inside the 40 px-high source, so only x decides whether the
        // pointer has left it.
        return MotionEvent.obtain(now, now, action, x, 20, 0);
    }
}
