/*
 * Keeps a max and a clamped progress and invalidates on every change; onDraw fits a square ring
 * into the padded area.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring progress: a grey track with an arc of progress / max, clockwise from the top. */
public class ProgressBarView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(0xFFE5E5E5);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFFF54F29);
    }

    public void setMax(int max) {
        // Max is at least 1, so the sweep in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max: with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h), stroke = size / 10f;
        // The stroke is a tenth of the smaller side, and nothing is drawn when padding leaves no
        // room.
        if (size <= 0) return;
        track.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        // A stroke is drawn centred on its outline, so the oval is inset by half of it: a 100 px
        // square with a 10 px stroke gives an oval 90 px across, starting 5 px in.
        float left = getPaddingLeft() + (w - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (h - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(oval, track);
        // The arc starts at -90 degrees, the top; progress 25 of 100 sweeps 90 degrees.
        if (progress > 0) canvas.drawArc(oval, -90, 360f * progress / max, false, arc);
    }
}
