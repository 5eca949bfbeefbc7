/*
 * Picasso transformation that paints the source through a clamped bitmap shader into a rounded
 * rectangle of the same size, so pixels outside the rounded corners stay transparent.
 */
package com.renlenor.mybuilder.utils.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renlenor.mybuilder.utils.Utils;
import com.squareup.picasso.Transformation;

/** Picasso transformation that rounds an image's corners (the learn banners). */
public class RoundedTransformation implements Transformation {

    /**
     * Corner radius in pixels, computed once per instance from Utils.dpToPx(8); key() includes it,
     * so images rounded at different radii get different cache keys.
     */
    private final int radius = Utils.dpToPx(8);

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The output is a new bitmap, so the source is recycled and must not be used afterwards.
        if (output != source) source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "rounded(" + radius + ")";
    }
}
