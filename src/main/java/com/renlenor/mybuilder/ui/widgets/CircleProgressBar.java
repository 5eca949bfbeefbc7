/*
 * View that draws a light gray full ring as a track and, over it, an accent-coloured arc whose
 * sweep follows the progress. setProgress clamps the value and asks for a redraw; onDraw sizes
 * both shapes to the view each time.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * A ring that fills clockwise in the accent colour as the progress goes from 0 to 100.
 */
public class CircleProgressBar extends View {

    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp stroke turned into pixels, e.g. 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mTrack.setStyle(Paint.Style.STROKE);
        mTrack.setStrokeWidth(stroke);
        mTrack.setColor(Color.LTGRAY);
        mArc.setStyle(Paint.Style.STROKE);
        mArc.setStrokeWidth(stroke);
        if (!isInEditMode()) mArc.setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke because a stroke is centred on the oval's outline; without it
        // the outer half would be clipped at the view's edges.
        float inset = mTrack.getStrokeWidth() / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(mBounds, mTrack);
        // -90 degrees starts the arc at twelve o'clock and a positive sweep runs clockwise.
        // Progress 25 sweeps 360 * 25 / 100 = 90 degrees, a quarter ring to three o'clock; at the
        // initial 0 only the gray track shows.
        canvas.drawArc(mBounds, -90, 360f * mProgress / 100, false, mArc);
    }
}
