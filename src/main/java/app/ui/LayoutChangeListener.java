/*
 * Reacts to layout changes according to kind. Kind 0 aligns a SearchView's suggestion dropdown
 * with its anchor view: it sets the dropdown's horizontal offset and width from the anchor width,
 * the search plate's left padding, the dropdown background's padding and an optional icon
 * allowance.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.bytedance.R;
import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;
    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        switch (kind) {
            case 0:
                final SearchView searchView = (SearchView) target;
                final View anchorView = searchView.mDropDownAnchor;
                // Anchors 1 px wide or narrower are skipped, so the dropdown is sized only after a
                // real layout.
                if (anchorView.getWidth() > 1) {
                    Resources res = searchView.getContext().getResources();
                    int padding = searchView.mSearchPlate.getPaddingLeft();

                    Rect dropdownPadding = new Rect();
                    final boolean isLayoutRtl = ViewUtils.isLayoutRtl(searchView);
                    int iconOffset = 0;
                    if (searchView.mIconifiedByDefault) {
                        int iconWidth =
                                res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                        int iconPadding =
                                res.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                        // Only iconified-by-default views reserve space for the suggestion icon
                        // and its text padding.
                        iconOffset = iconWidth + iconPadding;
                    }

                    final AutoCompleteTextView searchSrcTextView = searchView.mSearchSrcTextView;
                    searchSrcTextView.getDropDownBackground().getPadding(dropdownPadding);
                    int offset;
                    if (isLayoutRtl) {
                        offset = -dropdownPadding.left;
                    } else {
                        // For example, plate padding 16, background left padding 8 and icon offset
                        // 40 give an offset of 16 - 48 = -32. In RTL, only the background padding
                        // is cancelled.
                        offset = padding - (dropdownPadding.left + iconOffset);
                    }
                    searchSrcTextView.setDropDownHorizontalOffset(offset);
                    // Using the same numbers, an anchor 300 wide with 8 px of right padding gives
                    // 300 + 8 + 8 + 40 - 16 = 340.
                    final int dropDownWidth = anchorView.getWidth() + dropdownPadding.left + dropdownPadding.right + iconOffset - padding;
                    searchSrcTextView.setDropDownWidth(dropDownWidth);
                }
                break;
            default:
                ((BottomAppBar$Behavior) target).getClass();
                throw null;
        }

    }
}
