// Stand-in for AndroidX AppCompat ShowableListMenu: a popup showing a list.
package app.menu;

import app.ui.PopupListView;

public interface ListPopup {
    boolean isShowing();

    PopupListView getListView();

    void dismiss();
}
