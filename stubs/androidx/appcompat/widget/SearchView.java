// Stand-in for AndroidX AppCompat SearchView: a search plate holding the text field, plus the dropdown anchor whose layout changes size the suggestion dropdown (app.ui.LayoutChangeListener kind 0).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import app.ui.LayoutChangeListener;

public class SearchView extends LinearLayout {
    /** Text field. */
    public final AutoCompleteTextView p;
    /** Search plate around the text field. */
    public final LinearLayout r;
    /** Anchor the suggestion dropdown is aligned to. */
    public final View x;
    /** Iconified by default (a search icon precedes the text). */
    public boolean M = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new LinearLayout(context);
        p = new AutoCompleteTextView(context);
        r.addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(r, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        x = new View(context);
        addView(x, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        x.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
    }
}
