/*
 * Image view that keeps its own zoom matrix and scale. Pinching changes both, dragging moves the
 * matrix while zoomed, and a double tap resets them. apply() switches between MATRIX scaling while
 * zoomed and FIT_CENTER at 1x, so at rest the image is shown fitted as usual.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that is pinched to zoom (1x to 4x) and dragged while zoomed; a double tap zooms back out.
 */
public class ZoomableImageView extends AppCompatImageView {

    /**
     * Upper limit of mScale; the lower limit, 1, is fixed in onScale.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Zoom relative to the fitted image, kept within 1..MAX_SCALE.
     */
    private float mScale = 1f;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // On the first pinch from rest, the matrix starts from the fitted image's current
                // matrix, so zooming goes on from what is on screen.
                if (mScale == 1f) mMatrix.set(getImageMatrix());
                // The clamped target divided by the current scale: at mScale 3 a detector factor
                // of 2 targets 6, clamped to 4, so the factor is 4/3 and mScale becomes 4. At 1x a
                // factor of 0.8 clamps to 1, which changes nothing.
                float factor = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor())) / mScale;
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x a drag leaves the image alone.
                if (!canScroll()) return false;
                mMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Resets both scale and matrix, and apply() then returns the view to FIT_CENTER.
                mScale = 1f;
                mMatrix.reset();
                apply();
                return true;
            }
        });
    }

    /** Whether the image is zoomed, so that a drag moves the image rather than the page. */
    public boolean canScroll() {
        return mScale > 1f;
    }

    private void apply() {
        setScaleType(mScale > 1f ? ScaleType.MATRIX : ScaleType.FIT_CENTER);
        // At 1x the matrix is not applied, because FIT_CENTER works out the fit itself.
        if (mScale > 1f) setImageMatrix(mMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Every event is reported as handled, so the view keeps getting the whole gesture, at 1x
        // as well.
        return true;
    }
}
