/*
 * Callback for a pager's selected page and scroll-state changes.
 */
package app.ui;

public interface PageChangeCallback {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
