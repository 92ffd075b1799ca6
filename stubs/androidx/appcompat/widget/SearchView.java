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
    public final AutoCompleteTextView mSearchSrcTextView;
    /** Search plate around the text field. */
    public final LinearLayout mSearchPlate;
    /** Anchor the suggestion dropdown is aligned to. */
    public final View mDropDownAnchor;
    /** Iconified by default (a search icon precedes the text). */
    public boolean mIconifiedByDefault = true;

    public SearchView(Context context) {
        this(context, null);
    }

    /**
     * Only the plate, text field and dropdown anchor are built by hand. The AppCompat SearchView
     * inflates its own layout, which also has search, close, voice and submit buttons.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSearchPlate = new LinearLayout(context);
        mSearchSrcTextView = new AutoCompleteTextView(context);
        mSearchPlate.addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mSearchPlate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDropDownAnchor = new View(context);
        addView(mDropDownAnchor, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mDropDownAnchor.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
    }
}
