/*
 * Image view that scales its drawable uniformly so it covers the whole padded area, pinned to the
 * top-left corner, with any overflow cut off at the right or bottom. The scale type is forced to
 * MATRIX at construction, and the matrix is rebuilt on each frame change and layout pass because
 * the scale depends on the current view size.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before the frame is applied, so the sizes read here are the previous ones; onLayout
        // repeats the computation once the new frame is in place.
        recomputeImgMatrix();

        return super.setFrame(l, t, r, b);
    }

    private void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null)
            return;

        // Scale to fill the view, anchored at the top-left corner
        final Matrix matrix = getImageMatrix();
        final float scaleFactor, scaleFactorY;
        final int viewWidth   = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight  = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth  = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();

        // Cross-multiplying compares aspect ratios without division: a relatively wider drawable
        // is scaled to the view height and overflows to the right, otherwise it is scaled to the
        // width and overflows downward. For a 100x200 view and a 50x50 drawable, 10000 > 5000, so
        // the scale is 200 / 50 = 4, giving 200x200 with 100 pixels cropped on the right.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scaleFactor = (float) viewHeight / (float) drawableHeight;
            scaleFactorY = scaleFactor;
        } else {
            scaleFactor = (float) viewWidth / (float) drawableWidth;
            scaleFactorY = scaleFactor;
        }
        // setScale replaces the whole matrix with no translation, which is what keeps the image
        // anchored at the top-left.
        matrix.setScale(scaleFactor, scaleFactorY);
        setImageMatrix(matrix);
    }

}
