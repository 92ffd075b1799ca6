// Stand-in for ChipNavigationBar: a row of one clickable MenuItemView per item of the menu named by attribute cnb_menuResource (parsed from the menu XML); selecting a different item tells the listener.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import com.ismaeldivita.chipnavigation.view.MenuItemView;

/**
 * Of the XML attributes, only cnb_menuResource is read here, while the library's ChipNavigationBar
 * also reads styling and orientation attributes such as cnb_orientationMode and animates each chip
 * as its selection changes.
 */
public class ChipNavigationBar extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    /** Item id -> badge count of the badges shown. */
    public final Map<Integer, Integer> badgesState = new HashMap<>();
    public OnItemSelectedListener listener;
    public MenuItemView selected;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("cnb_menuResource".equals(attrs.getAttributeName(i))) setMenuResource(attrs.getAttributeResourceValue(i, 0));
        }
    }

    public void setMenuResource(int menuRes) {
        removeAllViews();
        selected = null;
        try (XmlResourceParser parser = getResources().getXml(menuRes)) {
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) continue;
                int id = parser.getAttributeResourceValue(ANDROID, "id", NO_ID);
                int titleRes = parser.getAttributeResourceValue(ANDROID, "title", 0);
                CharSequence title = titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(ANDROID, "title");
                MenuItemView item = new MenuItemView(getContext(), id, title, parser.getAttributeResourceValue(ANDROID, "icon", 0));
                item.setOnClickListener(v -> setItemSelected(id, true, true));
                addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to read menu " + menuRes, e);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects (or deselects) the item; the listener hears only a change of selection, and only when asked. */
    public void setItemSelected(int id, boolean isSelected, boolean dispatchAction) {
        MenuItemView item = getItemById(id);
        if (item == null) return;
        if (!isSelected) {
            if (selected == item) {
                item.setSelected(false);
                selected = null;
            }
            return;
        }
        if (selected == item) return;
        if (selected != null) selected.setSelected(false);
        selected = item;
        item.setSelected(true);
        if (dispatchAction && listener != null) listener.onItemSelected(id);
    }

    public int getSelectedItemId() {
        return selected == null ? -1 : selected.getId();
    }

    /** The item view, or null. */
    public MenuItemView getItemById(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id && getChildAt(i) instanceof MenuItemView) return (MenuItemView) getChildAt(i);
        }
        return null;
    }
}
