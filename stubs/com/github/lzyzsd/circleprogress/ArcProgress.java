// Stand-in for CircleProgress ArcProgress: a View keeping progress, max and the finished-arc color, drawn as an arc.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    public int progress;
    public int max = 100;
    public int finishedStrokeColor = Color.WHITE;
    public int unfinishedStrokeColor = Color.GRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    /**
     * Only the two arcs are drawn here; the CircleProgress ArcProgress also draws the progress
     * text and its bottom text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = max > 0 ? 288f * Math.max(0, Math.min(progress, max)) / max : 0f;
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(bounds, 126f, 288f, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(bounds, 126f, sweep, false, paint);
    }
}
