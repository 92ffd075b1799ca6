// Stand-in for ViewPager2's FragmentMaxLifecycleEnforcer: records the selected page and the scroll state it is told of.
package app.ui;

public class PageChangeHandler {
    public int currentPosition;
    public int scrollState;

    public static void dispatchPageSelected(PageChangeHandler handler, int position) {
        handler.currentPosition = position;
    }

    public static void dispatchScrollStateChanged(PageChangeHandler handler, int state) {
        handler.scrollState = state;
    }
}
