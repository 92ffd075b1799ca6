package listeners;

import android.view.View;

import z5.g_2;

/**
 * Close buttons of the bottom sheets: 4 the long break sheet, 5 the music sheet.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final g_2 sheet;
    public final int code;

    public CloseButtonListener(g_2 sheet, int code) {
        this.sheet = sheet;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
