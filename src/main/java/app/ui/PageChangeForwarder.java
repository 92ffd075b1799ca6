/*
 * Forwards a pager's page-selected and scroll-state events to PageChangeHandler's static dispatch
 * methods, passing the handler given at construction. That same handler is also passed to the base
 * class along with 4.
 */
package app.ui;

import app.pager.BaseChangeListener;

public final class PageChangeForwarder extends BaseChangeListener {
    public final PageChangeHandler handler;
    public PageChangeForwarder(final PageChangeHandler fragmentListener) {
        super(fragmentListener, 4);
        handler = fragmentListener;
    }

    @Override
    public final void onPageSelected(int position) {
        PageChangeHandler.dispatchPageSelected(handler, position);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        PageChangeHandler.dispatchScrollStateChanged(handler, state);
    }
}
