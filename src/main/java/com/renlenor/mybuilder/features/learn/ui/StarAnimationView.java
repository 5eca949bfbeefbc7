/*
 * Draws 32 grey star shapes that fade in and out at random spots. onSizeChanged builds the stars
 * for the current bounds. While the view is attached, a TimeAnimator ages them through updateState
 * each frame and calls invalidate, and onDraw then paints each star's path with its current alpha.
 * A star's alpha climbs linearly to 1 at half its 4000 ms life and falls back to 0, after which it
 * reappears elsewhere with a new scale. pause and resume let the owner freeze and continue the
 * frames.
 */
package com.renlenor.mybuilder.features.learn.ui;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renlenor.mybuilder.R;

import java.util.Random;

public class StarAnimationView extends View {
    /**
     * Fixed seed, so scales and positions repeat the same sequence on every run; starting ages use
     * the unseeded ageRandom instead.
     */
    private static final int SEED = 1337;

    private static final int COUNT = 32;

    private static final float SCALE_MIN_PART = 0.45f;

    /**
     * Scale lands in [0.45, 1): 0.45 plus a random share of the remaining 0.55.
     */
    private static final float SCALE_RANDOM_PART = 1.f - SCALE_MIN_PART;

    private static final float ALPHA_SCALE_PART = 0.5f;

    private static final float ALPHA_RANDOM_PART = 1f - ALPHA_SCALE_PART;

    private static final int BASE_SPEED_DP_PER_S = 150;

    /**
     * Star lifetime in milliseconds of animator time; alpha peaks at TTL / 2 = 2000.
     */
    private static final int TTL = 4000;

    private final Star[] mStars = new Star[COUNT];

    private final Random mRnd = new Random(SEED);

    private final Random ageRandom = new Random();

    private float mBaseSize;

    private float mBaseSpeed;

    private TimeAnimator mTimeAnimator;

    /**
     * Play time captured by pause and restored by resume.
     */
    private long mCurrentPlayTime;

    public StarAnimationView(Context context) {
        super(context);
        init();
    }

    public StarAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private static class Star {
        private float x;

        private float y;

        private float scale;

        private float alpha;

        private float speed;

        private int age;


        /**
         * True in the second half of life, while alpha is falling.
         */
        private boolean isDieing() {
            return age > TTL / 2;
        }

        /**
         * Triangle ramp over the lifetime: age 1000 gives 1000 * 2 / 4000 = 0.5, age 2000 gives
         * 1.0, age 3000 gives (4000 - 3000) * 2 / 4000 = 0.5, and age 4000 gives 0.
         */
        private float getAgedAlpha() {
            return (isDieing() ? TTL - age : age) * 2.f / TTL;
        }
    }

    private void init() {
        int color = ContextCompat.getColor(getContext(), R.color.gray);
        final Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_star);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // A star of scale 1 is half the larger intrinsic side of the star drawable; the star
        // itself is drawn as a Path, not as this drawable.
        mBaseSize = Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
        mBaseSpeed = BASE_SPEED_DP_PER_S * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change replaces all stars with new ones spread over the new width and height.
        for (int i = 0; i < mStars.length; i++) {
            final Star star = new Star();
            initializeStar(star, w, h);
            mStars[i] = star;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        for (Star star : mStars) {
            final float size = star.scale * mBaseSize;
            // Stars lying wholly above or below the view are skipped; only the vertical bounds are
            // tested.
            if (star.y + size < 0 || star.y - size > height) {
                continue;
            }
            final int scaledSize = Math.round(size);
            final Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
            // Maps alpha 0..1 onto the paint's 0..255 range, e.g. 0.5 gives Math.round(127.5) =
            // 128.
            paint.setAlpha(Math.round(255f * star.alpha));
            canvas.drawPath(getStarPath(star, scaledSize), paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTimeAnimator = new TimeAnimator();
        mTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                if (!isLaidOut()) { // don't animate if we can't be visible
                    return;
                }

                // deltaTime is the milliseconds since the previous frame, which is how much each
                // star ages.
                updateState(deltaTime);
                invalidate();
            }
        });
        mTimeAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops frame callbacks once the view is off screen; onAttachedToWindow creates a fresh
        // animator on the next attach.
        mTimeAnimator.cancel();
        mTimeAnimator.setTimeListener(null);
        mTimeAnimator.removeAllListeners();
        mTimeAnimator = null;
    }


    public void pause() {
        if (mTimeAnimator != null && mTimeAnimator.isRunning()) {
            mCurrentPlayTime = mTimeAnimator.getCurrentPlayTime();
            mTimeAnimator.pause();
        }
    }

    public void resume() {
        if (mTimeAnimator != null && mTimeAnimator.isPaused()) {
            // start restarts the animator from zero, so the saved play time is set back right
            // after it.
            mTimeAnimator.start();
            mTimeAnimator.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    /**
     * Builds a five-pointed star outline around (x, y) from integer fractions of scaledSize; e.g.
     * size 42 gives outer 21, top 14 and inner offsets 10, 7, 6 and 5 px, since integer division
     * truncates.
     */
    private Path getStarPath(Star star, int scaledSize) {
        Path path = new Path();
        final float x = star.x;
        final float y = star.y;
        final int outerRadius = scaledSize / 2;
        final int topRadius = scaledSize / 3;
        final int innerRadius1 = scaledSize / 4;
        final int innerRadius2 = scaledSize / 6;
        final int innerRadius3 = scaledSize / 7;
        final int innerRadius4 = scaledSize / 8;

        path.moveTo(x, y);
        path.lineTo(x + topRadius, y + outerRadius);
        path.lineTo(x, y + topRadius);
        path.lineTo(x - topRadius, y + outerRadius);
        path.lineTo(x - innerRadius1, y + innerRadius4);
        path.lineTo(x - outerRadius, y - innerRadius3);
        path.lineTo(x - innerRadius2, y - innerRadius2);
        path.lineTo(x, y - outerRadius);
        path.lineTo(x + innerRadius2, y - innerRadius2);
        path.lineTo(x + outerRadius, y - innerRadius3);
        path.lineTo(x + innerRadius1, y + innerRadius4);
        path.lineTo(x + topRadius, y + outerRadius);
        return path;
    }

    private void updateState(float dt) {
        final int width = getWidth();
        final int height = getHeight();
        for (Star star : mStars) {
            // dt is a float, so the new age is truncated back to whole milliseconds.
            star.age = (int) (star.age + dt);
            star.alpha = star.getAgedAlpha();
            // Past TTL the alpha computed just above is negative; the star restarts at age 0 with
            // alpha 0 and a fresh scale and position.
            if (star.age > TTL) {
                star.age = 0;
                star.scale = (SCALE_MIN_PART + mRnd.nextFloat() * SCALE_RANDOM_PART);
                star.x = width * mRnd.nextFloat();
                star.y = height * mRnd.nextFloat();
                star.alpha = 0;
            }
        }
    }

    private void initializeStar(Star star, int width, int height) {
        star.scale = (SCALE_MIN_PART + mRnd.nextFloat() * SCALE_RANDOM_PART);
        star.x = (width * mRnd.nextFloat());
        star.y = (height * mRnd.nextFloat());
        star.speed = (mBaseSpeed * star.alpha * star.scale);
        // Random start age in [0, TTL], so stars begin at different points of their fade instead
        // of pulsing together.
        star.age = (ageRandom.nextInt(TTL + 1));
        star.alpha = star.getAgedAlpha();
    }
}
