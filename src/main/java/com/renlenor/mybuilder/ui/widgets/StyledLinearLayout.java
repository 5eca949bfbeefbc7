/*
 * A LinearLayout that paints its background from the theme: the media background color when the
 * mediaTheme attribute is true, the app background color otherwise. Only the two-argument
 * constructor reads the flag, before setThisStyle runs; the other constructors use false. When the
 * chosen color is null, the background stays as it is and a warning is logged.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class StyledLinearLayout extends LinearLayout
{
    /**
     * Chooses between the media and app background colors.
     */
    private boolean mediaTheme = false;

    public StyledLinearLayout(Context context) {
        super(context);
        setThisStyle();
    }

    public StyledLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyledLinearLayout);
        try {
            // Read before setThisStyle because the background choice depends on it.
            mediaTheme = a.getBoolean(R.styleable.StyledLinearLayout_mediaTheme, false);
        } finally {
            a.recycle();
        }
        setThisStyle();
    }

    public StyledLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    private void setThisStyle()
    {
        // Styling is skipped in the layout editor preview.
        if (!isInEditMode()) {
            String mainColor = mediaTheme?ThemeManager.M_APP_BACKGROUND():ThemeManager.APP_BACKGROUND();
            if (mainColor != null)
            {
                // parseColor needs a string such as "#RRGGBB" or "#AARRGGBB".
                this.setBackgroundColor(Color.parseColor(mainColor));
            }
            else
            {
                // No background color is configured.
                Log.w("setThisStyle", "background_color is null. Check configuration!");
            }
        }

    }
}
