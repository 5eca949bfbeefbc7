/*
 * Draws a thin vertical scrub marker at a horizontal pixel position and converts that position
 * into a time value. The position changes directly from touch in onTouchEvent, or smoothly through
 * animatePosition, whose animator feeds onAnimationUpdate. Each change invalidates the view so
 * onDraw repaints the marker at the new x. getTime scales the position by the view width and by
 * the duration set through setDuration.
 */
package com.renlenor.mybuilder.ui;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renlenor.mybuilder.utils.Utils;

public class ScrubView extends View implements ValueAnimator.AnimatorUpdateListener {

    final int SCRUBER_SIZE = Utils.dpToPx(2);

    /**
     * Marker x offset in pixels from the left edge; touch handling keeps it between 0 and the view
     * width.
     */
    public int position = 0;
    int duration = 0;
    private final Paint mScrubPaint = new Paint();
    private final Paint mScrubSidePaint = new Paint();
    ScrubView.OnDragListener mDragListener;
    private ValueAnimator mShiftAnimator;

    public ScrubView(Context context) {
        super(context);
        init();
    }

    public ScrubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void init() {
        position = 0;
    }

    /**
     * Animates from the current position to pos over 100 ms; the animator is kept in
     * mShiftAnimator so that clearAnimation can cancel it.
     */
    public void animatePosition(int pos) {
        ValueAnimator shiftAnimator = new ValueAnimator();
        shiftAnimator.setDuration(100);
        shiftAnimator.addUpdateListener(this);
        // The "position" key must match the name read back in onAnimationUpdate.
        PropertyValuesHolder position = PropertyValuesHolder.ofInt("position", this.position, pos);
        shiftAnimator.setValues(position);
        mShiftAnimator = shiftAnimator;
        shiftAnimator.start();
    }

    @Override
    public void clearAnimation(){
        super.clearAnimation();
        this.animate().cancel();
        if (mShiftAnimator != null) mShiftAnimator.cancel();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Linear mapping from pixels to duration units: width 1000, position 250 and duration 60000
     * give 15000. Before layout the width is 0, and position 0 then yields 0.
     */
    public int getTime() {
        return (int) ((position / (float) getWidth()) * duration);
    }

    public interface OnDragListener{
        void onDragged(float value);
    }

    public void setOnDragListener(ScrubView.OnDragListener listener){
        this.mDragListener = listener;
    }

    /**
     * Returns true for every event, which consumes it, so this view keeps receiving MOVE and UP
     * after a DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent from intercepting the drag, for example as a scroll, until the finger
        // lifts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) this.getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_UP) this.getParent().requestDisallowInterceptTouchEvent(false);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float value = event.getX();
            // The clamp keeps both the marker and the value passed to the listener inside the
            // view; the listener receives pixels, not time.
            if (value < 0) value = 0;
            if (value > getWidth()) value = getWidth();
            position = Math.round(value);
            if (mDragListener != null)
                mDragListener.onDragged(value);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mScrubPaint.setColor(Color.WHITE);
        mScrubSidePaint.setColor(Color.WHITE);
        mScrubSidePaint.setAlpha(128);
        // Draws a solid bar SCRUBER_SIZE wide starting at position, with a half-transparent bar of
        // the same width on each side. With a size of 6 and position 100, the solid bar spans 100
        // to 106 and the side bars span 94 to 100 and 106 to 112.
        canvas.drawRect(new Rect(position, 0, position + SCRUBER_SIZE, this.getHeight()), mScrubPaint);
        canvas.drawRect(new Rect(position - SCRUBER_SIZE, 0, position, this.getHeight()), mScrubSidePaint);
        canvas.drawRect(new Rect(position + SCRUBER_SIZE, 0, position + SCRUBER_SIZE * 2, this.getHeight()), mScrubSidePaint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value comes from the PropertyValuesHolder named "position" that animatePosition sets
        // up.
        position = (int) animation.getAnimatedValue("position");
        invalidate();
    }
}
