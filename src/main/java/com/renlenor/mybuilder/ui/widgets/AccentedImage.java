/*
 * Image view that tints whatever image it holds with the theme's accent colour, set once from each
 * of the three constructors.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * Image painted with the accent colour of the theme.
 */
public class AccentedImage extends AppCompatImageView {

    public AccentedImage(Context context) {
        super(context);
        setThisStyle();
    }

    public AccentedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThisStyle();
    }

    public AccentedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    private void setThisStyle() {
        // Skipped in the layout editor's preview, so the preview does not depend on the theme
        // manager.
        if (!isInEditMode()) {
            // SRC_ATOP keeps the image's alpha shape and replaces its colours, so an icon shows in
            // solid accent colour. Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
