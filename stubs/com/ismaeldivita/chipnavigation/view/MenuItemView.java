// Stand-in for ChipNavigationBar's MenuItemView: one clickable menu item (icon, title, badge).
package com.ismaeldivita.chipnavigation.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title is always visible here, while the library's horizontal item shows its title only while
 * the item is selected.
 */
public class MenuItemView extends FrameLayout {
    public final TextView title;
    public final TextView badge;

    public MenuItemView(Context context, int id, CharSequence titleText, int iconRes) {
        super(context);
        setId(id);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            row.addView(icon);
        }
        title = new TextView(context);
        title.setText(titleText);
        row.addView(title);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void dismissBadge() {
        badge.setVisibility(View.GONE);
    }
}
