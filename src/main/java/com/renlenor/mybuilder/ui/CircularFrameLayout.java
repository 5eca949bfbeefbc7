/*
 * Clips its child views to the largest circle centered in the layout. The circle path is rebuilt
 * whenever the size changes and applied as a clip around the drawing of the children.
 */
package com.renlenor.mybuilder.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * CircularFrameLayout draws circular content.
 */
public class CircularFrameLayout extends FrameLayout {
    private final Path PATH = new Path();

    public CircularFrameLayout(Context context) {
        super(context);
    }

    public CircularFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircularFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The radius is the smaller half-dimension, so a 200 by 100 layout gets center (100, 50)
        // and radius 50.
        float centerX = w / 2f;
        float centerY = h / 2f;
        float radius = Math.min(centerX, centerY);
        PATH.reset();
        PATH.addCircle(centerX, centerY, radius, Path.Direction.CW);
        PATH.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving and restoring the canvas keeps the clip from affecting later drawing; the
        // layout's own background is drawn before this and is not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(PATH);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

}
