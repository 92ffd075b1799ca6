/*
 * Runnable holding a category sheet, an input manager and a text field; run gives the field focus
 * and then asks for the soft keyboard.
 */
package runnables;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.sheets.CategorySheet;

/**
 * Code 12: run once the add-category dialog is on screen; focuses the name field and opens the
 * keyboard for it.
 */
public final class IndexedRunnable implements Runnable {

    public final CategorySheet sheet;
    public final InputMethodManager inputManager;
    public final EditText field;
    public final int code;

    public IndexedRunnable(CategorySheet sheet, InputMethodManager inputManager, EditText field, int code) {
        this.sheet = sheet;
        this.inputManager = inputManager;
        this.field = field;
        this.code = code;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT is only
        // a request, and the system may turn it down.
        field.requestFocus();
        inputManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
