/*
 * Picasso transformation that frames the loaded image with a grey border, builds a blurred
 * backdrop the size of the view from it, and draws the framed image over that backdrop. The
 * backdrop comes either from the whole centre-cropped image or, for circle images and portrait
 * video images, from its enlarged middle. Each step recycles the bitmap it was given and returns a
 * new one, so a bitmap must not be used after it has been passed on. Both the output and the cache
 * key depend on the view's size at call time.
 */
package com.renlenor.mybuilder.utils.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.renlenor.mybuilder.App;
import com.squareup.picasso.Transformation;

public class BackgroundBlurTransform implements Transformation {
    /**
     * Read in transform and key for the target size, so results follow the view's current layout.
     */
    private ImageView view;
    private boolean circle;
    private boolean video;

    public BackgroundBlurTransform(ImageView view, boolean circle, boolean video) {
        this.view = view;
        this.circle = circle;
        this.video = video;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // a view not yet laid out has no size to crop and scale to
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return source;
        // Framing comes first because every later step draws this bordered copy; the original
        // bitmap is recycled inside.
        source = getBitmapWithBorder(source);
        Bitmap bitmap;

        // Only portrait video images, with width below height, take the vertical path; a landscape
        // video uses the circle flag like any other image.
        if (video && source.getWidth() < source.getHeight()) {
            bitmap = getLargerVerticalBlurredBitmap(source);
        } else {
            bitmap = circle ? getLargerBlurredBitmap(source) : getBlurredBitmap(source);
        }

        return bitmap;
    }

    @Override
    public String key() {
        // Flags and view size are part of the key, so a different layout gets its own cache entry,
        // e.g. "blurtruefalse300x200".
        return "blur" + circle + video + view.getWidth() + "x" + view.getHeight();
    }

    /**
     * Cuts a full-width horizontal band whose proportions match the view, centred vertically, then
     * stretches it to the view size. For a 300x200 view and a 600x900 source, scale is 0.5 and the
     * band is 399 px tall from y=250, stretched to 300x200.
     */
    private Bitmap getCroppedCenter(Bitmap source) {
        Bitmap scaled;
        Bitmap cropped = null;

        float scale = (float) view.getWidth() / source.getWidth();
        // The clamp keeps the band at least 1 px tall and never taller than the source.
        int destHeight = Math.max(1, Math.min((int) (view.getHeight() / scale) - 1, source.getHeight()));

        int startY = (source.getHeight() - destHeight) / 2;
        if (startY + destHeight > source.getHeight()) {
            startY = source.getHeight() - destHeight;
        }
        cropped = Bitmap.createBitmap(
                source, 0, startY,
                source.getWidth(), destHeight);

        scaled = Bitmap.createScaledBitmap(cropped, view.getWidth(), view.getHeight(), false);
        // The intermediate band is freed; only the view-sized bitmap goes back to the caller.
        cropped.recycle();
        cropped = scaled;
        return cropped;
    }

    /**
     * Uses the whole cropped image as the backdrop; a source with zero width or height is returned
     * unchanged.
     */
    private Bitmap getBlurredBitmap(Bitmap source) {
        if (source.getWidth() > 0 && source.getHeight() > 0) {

            //--- get center back with center crop

            Bitmap cropped = getCroppedCenter(source);

            // This view-sized copy is the bitmap that is blurred and then drawn on.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(cropped, view.getWidth(), view.getHeight(), false);
            cropped.recycle();

            //--- calculate blur to smooth and make nicer

            RenderScript renderScript = RenderScript.create(App.getInstance().getApplicationContext());

            // The blur runs from an allocation over the bitmap into an output of the same type and
            // is copied back into the same bitmap. Every RenderScript object is destroyed
            // afterwards, so each call sets up its own.
            Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // Radius is in pixels, so the blur looks stronger on smaller views.
            scriptIntrinsicBlur.setRadius(5);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(scaledBitmap);
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();
            renderScript.destroy();

            //--- add real deal on to finish stack

            Bitmap mutableBitmap = scaledBitmap;
            Canvas canvas = new Canvas(mutableBitmap);
            // Centres the image horizontally and aligns it to the top; e.g. view 300 and image 202
            // give startX 49, and an image wider than the view gets a negative offset and is
            // clipped at both sides.
            int startX = (view.getWidth() - source.getWidth()) / 2;
            canvas.drawBitmap(source, startX, 0, null);
            // The bordered image has been copied onto the backdrop, so it is freed and the
            // backdrop is returned.
            source.recycle();
            source = mutableBitmap;

            return source;
        } else {
            return source;
        }
    }

    /**
     * Backdrop is the middle half of the cropped image in each dimension, scaled back up, giving a
     * 2x zoom: a 300x200 crop yields 150x100 from (75,50), stretched to 300x200.
     */
    private Bitmap getLargerBlurredBitmap(Bitmap source) {
        if (source.getWidth() > 0 && source.getHeight() > 0) {

            //--- get center back with center crop

            Bitmap cropped = getCroppedCenter(source);

            Bitmap background;

            Bitmap center = Bitmap.createBitmap(cropped, cropped.getWidth() / 4, cropped.getHeight() / 4, cropped.getWidth() / 2, cropped.getHeight() / 2);
            background = Bitmap.createScaledBitmap(center, view.getWidth(), view.getHeight(), false);
            center.recycle();

            //--- calculate blur to smooth and make nicer

            RenderScript renderScript = RenderScript.create(App.getInstance().getApplicationContext());

            Allocation input = Allocation.createFromBitmap(renderScript, background, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setRadius(5);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(background);
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();
            renderScript.destroy();

            //--- add real deal on to finish stack

            Bitmap mutableBitmap = background;
            Canvas canvas = new Canvas(mutableBitmap);
            int startX = (view.getWidth() - source.getWidth()) / 2;
            canvas.drawBitmap(source, startX, 0, null);
            source.recycle();
            source = mutableBitmap;

            return source;
        } else {
            return source;
        }
    }

    /**
     * Same steps as getLargerBlurredBitmap, kept separate for portrait video images.
     */
    private Bitmap getLargerVerticalBlurredBitmap(Bitmap source) {
        if (source.getWidth() > 0 && source.getHeight() > 0) {

            //--- get center back with center crop

            Bitmap cropped = getCroppedCenter(source);

            Bitmap background;

            Bitmap center = Bitmap.createBitmap(cropped, cropped.getWidth() / 4, cropped.getHeight() / 4, cropped.getWidth() / 2, cropped.getHeight() / 2);
            background = Bitmap.createScaledBitmap(center, view.getWidth(), view.getHeight(), false);
            center.recycle();

            //--- calculate blur to smooth and make nicer

            RenderScript renderScript = RenderScript.create(App.getInstance().getApplicationContext());

            Allocation input = Allocation.createFromBitmap(renderScript, background, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setRadius(5);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(background);
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();
            renderScript.destroy();

            //--- add real deal on to finish stack

            Bitmap mutableBitmap = background;
            Canvas canvas = new Canvas(mutableBitmap);
            int startX = (view.getWidth() - source.getWidth()) / 2;
            canvas.drawBitmap(source, startX, 0, null);
            source.recycle();
            source = mutableBitmap;

            return source;
        } else {
            return source;
        }
    }

    /**
     * Copies the source into a bitmap 2 px wider and taller, anchored at the top-left, and draws
     * the outline over it. If the source reports no config, ARGB_8888 is used.
     */
    private Bitmap getBitmapWithBorder(Bitmap source) {
        Bitmap.Config conf = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap imageCopy = Bitmap.createBitmap(source.getWidth() + 2, source.getHeight() + 2, conf);
        Canvas canvas = new Canvas(imageCopy);
        Paint paint = new Paint();
        paint.setColor(0xFF929292);
        paint.setStyle(Paint.Style.STROKE);
        // Two pixels for the circle, one for the rectangle.
        paint.setStrokeWidth(circle ? 2 : 1);

        canvas.drawBitmap(source, 0, 0, null);

        if (circle) {
            // Circle inset by 4 px from the half-width; a 102 px wide copy gives radius 47.
            canvas.drawCircle(imageCopy.getWidth() / 2f, imageCopy.getHeight() / 2f, imageCopy.getWidth() / 2f - 4, paint);
        } else {
            // Outline runs along the outermost pixel rows and columns of the enlarged copy.
            canvas.drawRect(0, 0, imageCopy.getWidth() - 1, imageCopy.getHeight() - 1, paint);
        }
        source.recycle();
        source = imageCopy;

        return source;
    }


}
