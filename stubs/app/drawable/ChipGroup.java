// Stand-in for AndroidX AnimatedVectorDrawableCompat: a drawable keeping its animation callbacks and its tint.
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.widget.ChipItem;

public class ChipGroup extends Drawable {
    /** Animation callbacks, one per check box using this drawable. */
    public final ArrayList<ChipItem> items = new ArrayList<>();
    public ColorStateList tint;

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
