package com.renlenor.mybuilder.features.launch_steps.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;

/**
 * The ring around a launch-step container's number: one arc for each of its steps, coloured
 * when the step is done.
 */
public class ProgressCircleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean[] mProgress = new boolean[0];
    private int mColor = Color.GRAY;

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Shows the progress of the container at position; containers up to the active one take the
     * accent colour, later ones stay gray.
     */
    public static void initCircleProgress(TextView number, ProgressCircleView circle, LaunchStepContainer steps,
                                          int position, int activePosition) {
        int color = position <= activePosition ? Color.parseColor(ThemeManager.ACCENT_COLOR()) : Color.GRAY;
        number.setTextColor(color);
        circle.mColor = color;
        circle.mProgress = LaunchStepContainer.getStepProgress(steps.getLaunchSteps());
        circle.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() * 0.06f;
        mPaint.setStrokeWidth(stroke);
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        int count = Math.max(mProgress.length, 1);
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i < mProgress.length && mProgress[i] ? mColor : Color.LTGRAY);
            canvas.drawArc(mOval, 270 + i * sweep + 2, sweep - 4, false, mPaint);
        }
    }
}
