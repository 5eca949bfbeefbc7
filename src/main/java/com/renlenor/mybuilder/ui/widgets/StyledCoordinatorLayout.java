/*
 * A CoordinatorLayout that paints its background from the theme: the media background color when
 * the mediaCoordinatorTheme attribute is true, the app background color otherwise. Only the
 * two-argument constructor reads the flag, before setThisStyle runs; the other constructors use
 * false. When the chosen color is null, the background stays as it is and a warning is logged.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.Log;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class StyledCoordinatorLayout extends CoordinatorLayout
{
    /**
     * Chooses between the media and app background colors.
     */
    private boolean mediaCoordinatorTheme = false;

    public StyledCoordinatorLayout(Context context) {
        super(context);
        setThisStyle();
    }

    public StyledCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyledCoordinatorLayout);
        try {
            // Read before setThisStyle because the background choice depends on it.
            mediaCoordinatorTheme = a.getBoolean(R.styleable.StyledCoordinatorLayout_mediaCoordinatorTheme, false);
        } finally {
            a.recycle();
        }
        setThisStyle();
    }

    public StyledCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    private void setThisStyle() {
        // Styling is skipped in the layout editor preview.
        if (!isInEditMode()) {
            String mainColor = mediaCoordinatorTheme?ThemeManager.M_APP_BACKGROUND():ThemeManager.APP_BACKGROUND();
            if (mainColor != null) {
                this.setBackgroundColor(Color.parseColor(mainColor));
            } else {
                // The background is left unchanged in this case.
                Log.w("setThisStyle", "background_color is null. Check configuration!");
            }

        }
    }
}
