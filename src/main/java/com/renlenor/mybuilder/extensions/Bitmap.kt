/*
 * Returns a new bitmap the same size as the receiver, showing only the pixels inside a centred
 * circle whose diameter is the shorter side; everything outside the circle stays transparent.
 */
package com.renlenor.mybuilder.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * Get circular bitmap
 *
 * @param config Bitmap config
 * @return Circular bitmap
 */
fun Bitmap.getCircularBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    val paint = Paint()
    paint.isAntiAlias = true
    // For a 200×100 bitmap the radius is 50, so the circle fills the full height and both side
    // strips stay empty.
    val radius = Math.min(width, height) / 2f
    val paintCopy = Paint(paint)
    // SRC_IN keeps source pixels only where the destination is already opaque, which here means
    // inside the circle.
    paintCopy.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val rect = Rect(0, 0, width, height)
    val output = Bitmap.createBitmap(width, height, config)
    val c = Canvas(output)
    c.drawCircle(width / 2f, height / 2f, radius, paint)
    // Must follow drawCircle, because the circle is the mask SRC_IN tests against.
    c.drawBitmap(this, rect, rect, paintCopy)
    return output
}
