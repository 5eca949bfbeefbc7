/*
 * Draws progress as an arch: a 190-degree arc starting at 175 degrees, split into an accent part
 * for the done share and a gray part for the rest. A checkmark drawable appears in the center at
 * 100, and a stop drawable otherwise. setProgress clamps values to 0..100. The progressValue
 * attribute is read through ProgressCircleInnerView's styleable and is not clamped.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class ProgressStrokeView extends View {

    private int mHeight;
    private int mWidth;
    private int mProgress;
    private Paint paintProgressStroke;
    private Paint paintGrayStroke;
    private RectF mOval;
    private Drawable success;
    private Drawable fail;
    private int color = Color.parseColor(ThemeManager.ACCENT_COLOR());

    public ProgressStrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProgressCircleInnerView,
                0, 0);

        try {
            mProgress = a.getInt(R.styleable.ProgressCircleInnerView_progressValue, 0);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        // mWidth is zero during construction, so this stroke starts at zero; onDraw replaces it
        // with 12% of the width.
        float stroke = mWidth * 0.2f;
        paintProgressStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgressStroke.setColor(color);
        paintProgressStroke.setStyle(Paint.Style.STROKE);
        paintProgressStroke.setStrokeWidth(stroke);
        paintGrayStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintGrayStroke.setColor(Color.GRAY);
        paintGrayStroke.setStyle(Paint.Style.STROKE);
        paintGrayStroke.setStrokeWidth(stroke);
        mOval = new RectF(stroke, stroke, mWidth - stroke, mHeight - stroke);
        this.success = getResources().getDrawable(R.drawable.ic_round_checkmark_filled);
        this.fail = getResources().getDrawable(R.drawable.ic_round_stop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke is 12% of the width. For example, a 100 px view gets 12 px strokes with the
        // oval inset by 12 px.
        float stroke = mWidth * 0.12f;
        paintProgressStroke.setStrokeWidth(stroke);
        paintGrayStroke.setStrokeWidth(stroke);
        mOval.set(stroke, stroke, mWidth - stroke, mHeight - stroke);
        // The accent arc sweeps progress/100 × 190 degrees from 175. Below 100, one extra degree
        // is added, which overlaps the gray arc's start. For example, 50 gives 96 degrees, and 100
        // gives exactly 190.
        canvas.drawArc(mOval, 175, ((mProgress == 100 ? 0 : 1) + mProgress / 100F * 190F), false, paintProgressStroke);
        // The gray arc starts where the done share ends and covers the rest. At 50 it runs from
        // 270 for 95 degrees; at 100 its sweep is zero.
        canvas.drawArc(mOval, 175F + mProgress / 100F * 190F, 190F - mProgress / 100F * 190F, false, paintGrayStroke);
        // The center comes from the canvas size, not from mWidth and mHeight.
        int centerX = canvas.getWidth() / 2;
        int centerY = canvas.getHeight() / 2;

        if (mProgress == 100) {
            // The icon spans the center ±12% of half the canvas in each axis. For example, a 200
            // px canvas gives a center of 100 and bounds from 88 to 112.
            success.setBounds((int) (centerX - centerX * 0.12), (int) (centerY - centerY * 0.12), (int) (centerX + centerX * 0.12), (int) (centerY + centerY * 0.12));
            success.draw(canvas);
        }
        else {
            fail.setBounds((int) (centerX - centerX * 0.12), (int) (centerY - centerY * 0.12), (int) (centerX + centerX * 0.12), (int) (centerY + centerY * 0.12));
            fail.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(mWidth, mHeight);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.mWidth = width;
        this.mHeight = height;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamps the value, so -5 becomes 0 and 130 becomes 100.
        progress = progress < 0 ? 0 : (progress > 100 ? 100 : progress);
        this.mProgress = progress;
        invalidate();
        requestLayout();
    }
}
