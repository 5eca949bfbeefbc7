/*
 * Draws a circular progress indicator: an accent-colored ring around the view and a filled pie
 * slice whose sweep grows with the progress value. The value comes from the progressValue layout
 * attribute (default 0) and from setProgress. The size comes from onMeasure and onSizeChanged, and
 * onDraw recomputes the stroke and ovals from it each time.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class ProgressCircleInnerView extends View {

    /**
     * Last measured size; zero until the first measure pass.
     */
    private int mHeight, mWidth;
    private int mProgress;
    private Paint paintOuterStroke;
    private Paint paintProgressCircle;
    private RectF mOval, mInnerOval;
    /**
     * Read from ThemeManager when the view is created, so a view keeps the accent color it started
     * with.
     */
    private int color = Color.parseColor(ThemeManager.ACCENT_COLOR());

    public ProgressCircleInnerView(Context context, AttributeSet attrs) {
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
        // mWidth is still zero during construction, so this stroke and these ovals start at zero;
        // onDraw sets the real values.
        float stroke = mWidth * 0.05f;
        paintOuterStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterStroke.setColor(color);
        paintOuterStroke.setStyle(Paint.Style.STROKE);
        paintOuterStroke.setStrokeWidth(stroke);
        paintProgressCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgressCircle.setColor(color);
        paintProgressCircle.setStyle(Paint.Style.FILL);
        mOval = new RectF(stroke, stroke, mWidth - stroke, mHeight - stroke);
        mInnerOval = new RectF(stroke, stroke, mWidth - stroke, mHeight - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke is 5% of the width. For example, a view 200 px wide gets a 10 px stroke, with
        // both ovals inset by 10 px.
        float stroke = mWidth * 0.05f;
        paintOuterStroke.setStrokeWidth(stroke);
        mOval.set(stroke, stroke, mWidth - stroke, mHeight - stroke);
        mInnerOval.set(stroke, stroke, mWidth - stroke, mHeight - stroke);
        canvas.drawArc(mOval, 0, 360, true, paintOuterStroke);
        // Starts at 270 degrees, the top, and sweeps clockwise 3.6 degrees per unit. Progress 25
        // gives 90 degrees, a quarter pie, and 100 gives the full disk. The value is not clamped
        // here.
        canvas.drawArc(mInnerOval, 270, mProgress * 3.6F, true, paintProgressCircle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the measure mode. The superclass call afterwards sets the
        // measured dimension again.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Keeps the fields equal to the laid-out size, which onDraw uses.
        this.mWidth = width;
        this.mHeight = height;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // invalidate schedules onDraw with the new sweep.
        invalidate();
        requestLayout();
    }
}
