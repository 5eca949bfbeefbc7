/*
 * An image view that always shows the search drawable, tinted with the theme accent color, on a
 * transparent background. All three constructors run the same styling, which is skipped in the
 * layout editor preview.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class SearchIcon extends AppCompatImageView
{
    public SearchIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThisStyle(context);
    }

    public SearchIcon(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setThisStyle(context);
    }

    public SearchIcon(Context context)
    {
        super(context);
        setThisStyle(context);
    }

    private void setThisStyle(Context context)
    {
        if (!isInEditMode()) {
            String mainColor = ThemeManager.ACCENT_COLOR();
            // Set in code, so any src given in the layout is replaced.
            this.setImageResource(R.drawable.ic_search_black_24dp);
            if (mainColor != null)
            {
                // SRC_ATOP keeps the icon's shape and replaces its color with the accent color.
                setColorFilter(Color.parseColor(mainColor), PorterDuff.Mode.SRC_ATOP);
            }
            else
            {
                // No accent color is configured.
                Log.w("setThisStyle", "text_color is null. Check configuration!");
            }
            // Transparent, so only the tinted icon is visible.
            this.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
    }

}
