/*
 * An image view tinted with a theme color: the media title text color when the mediaImage layout
 * attribute is true, otherwise the accent color. Only the two-argument constructor reads the flag,
 * before setThisStyle runs; the other constructors keep it false. Nothing is styled in the layout
 * editor preview.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class PaintedImageView extends AppCompatImageView
{
    /**
     * Chooses which theme color tints the image.
     */
    private boolean mediaImage = false;

    public PaintedImageView(Context context) {
        super(context);
        setThisStyle();
    }

    public PaintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaintedImageView);
        try {
            // Read before setThisStyle because the color choice depends on it.
            mediaImage = a.getBoolean(R.styleable.PaintedImageView_mediaImage, false);
        } finally {
            a.recycle();
        }
        setThisStyle();
    }

    public PaintedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    private void setThisStyle() {
        if (!isInEditMode()) {
            String mainColor = mediaImage?ThemeManager.M_TITLE_TEXT():ThemeManager.ACCENT_COLOR();
            if (mainColor != null) {
                // SRC_ATOP keeps the image's alpha and replaces its color, so the image's shape is
                // drawn in the theme color.
                setColorFilter(Color.parseColor(mainColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                Log.w("setThisStyle", "text_color is null. Check configuration!");
            }
            // A transparent background, so only the tinted image is visible.
            setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
    }
}
