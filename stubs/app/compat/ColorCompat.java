// Stand-in for AndroidX core DrawableCompat: tints a drawable.
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ColorCompat {
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
