/*
 * Picasso transformation that redraws an image with its colour saturation removed, giving a grey
 * copy of the same size.
 */
package com.renlenor.mybuilder.utils.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class GrayscaleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 mixes red, green and blue into one luminance value per pixel and leaves
        // alpha as it is.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(bitmap).drawBitmap(source, 0, 0, paint);
        // The source must not be used after this, because a new bitmap is returned in its place.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "grayscale";
    }
}
