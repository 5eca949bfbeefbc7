/*
 * Image span that draws its drawable vertically centred in the line's top-to-bottom box.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image in a text, centred on the text's line instead of sitting on its baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore undo the translation, so the text drawn after the span is not shifted.
        canvas.save();
        // For a line from top 10 to bottom 50 and a drawable 20 high, the offset is 10 + (40 - 20)
        // / 2 = 20, so the image spans 20 to 40 around the line's centre at 30.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
