/*
 * Picasso transformation that recolours every visible pixel with one colour, keeping the image's
 * alpha shape, by drawing it onto itself through a SRC_ATOP colour filter.
 */
package com.renlenor.mybuilder.utils.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.squareup.picasso.Transformation;

public class PaintTransform implements Transformation {

    private int mColor;

    public PaintTransform(int color) {
        mColor = color;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        // A mutable ARGB copy is needed so a Canvas can draw into it; the source is then freed.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();

        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_ATOP));
        Canvas c = new Canvas(bitmap);
        c.drawBitmap(bitmap, 0, 0, paint);

        return bitmap;
    }

    @Override
    public String key() {
        // The colour value goes into the key, so each tint is cached separately.
        return "painted" + mColor;
    }
}
