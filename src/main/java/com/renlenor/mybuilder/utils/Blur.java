/*
 * Makes a blurred, half-size copy of a bitmap with the RenderScript intrinsic blur, with a radius
 * of 10 unless one is given. Null or empty input gives null, and each RenderScript object created
 * is destroyed after the result is copied out.
 */
package com.renlenor.mybuilder.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Blur {

    public static Bitmap apply(Context context, Bitmap image) {
        return apply(context, image, 10);
    }

    public static Bitmap apply(Context context, Bitmap image, int radius) {

        if (image == null || image.getWidth() <= 0 || image.getHeight() <= 0) {
            return null;
        }

            // Halving cuts the pixels the blur must process and widens its effect relative to the
            // image; max keeps each side at least 1, so a 301x1 image becomes 150x1.
            int width = Math.max(1, image.getWidth() / 2);
            int height = Math.max(1, image.getHeight() / 2);

            Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);

            final RenderScript rs = RenderScript.create(context);
            final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            final Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            final Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
            // The intrinsic blur accepts radii above 0 up to 25, so values outside that range fail
            // here.
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            // The result is copied back before the allocations are destroyed below; destroying
            // them first would lose the blurred pixels.
            tmpOut.copyTo(inputBitmap);

            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();

            return inputBitmap;
    }
}
