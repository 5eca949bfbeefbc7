/*
 * Picasso transformation that centre-crops to a square of the shorter side and paints it as an
 * anti-aliased disc with a grey outline. When DISABLED, the input passes through untouched.
 */
package com.renlenor.mybuilder.utils.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {

    public enum Transform {ENABLED, DISABLED};
    private Transform mStatus = Transform.ENABLED;

    public CircleTransform(Transform status) {
        // A null status keeps the default ENABLED.
        if(status != null) {
            mStatus = status;
        }
    }

    public CircleTransform() {
    }

    @Override
    public Bitmap transform(Bitmap source) {

        if(mStatus == Transform.DISABLED) {
            return source;
        }

        // For a 400x300 source, size is 300 with x=50 and y=0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can hand back the same instance when the crop covers the whole bitmap, so
        // the source is recycled only when a new bitmap was made.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,  BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setAntiAlias(true);
        canvas.drawCircle(r, r, r, strokePaint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Distinct keys keep enabled and disabled results apart in the cache.
        return mStatus == Transform.DISABLED ? "circle-disabled" : "circle";
    }
}
