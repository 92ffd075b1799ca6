// Stand-in for AndroidX AppCompat ToolbarWidgetWrapper: a toolbar view whose navigation click reports the home item to the window callback (through app.ui.ClickHandler kind 1).
package app.ui;

import android.view.View;
import android.view.Window;

public class MenuHost {
    public final View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public MenuHost(View view, CharSequence title) {
        this.view = view;
        this.title = title;
        view.setOnClickListener(new ClickHandler(this));
    }
}
