/*
 * Styles an AppCompat edit text when built outside the layout editor: it replaces the hint with
 * its translation and sets black text. Given a theme accent colour, it also tints the underline
 * background gray at half opacity and the compound drawables with the accent. Focus changes then
 * retint the background with the accent at full opacity, or back to gray at half, reading the
 * accent from a static field.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;

import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * Styled EditText with a translated hint, a tinted background that follows the focus state
 * and accent-tinted compound drawables.
 */

public class TitleTextEdit extends AppCompatEditText {
    /**
     * Shared by every instance: each instance styled with a theme accent overwrites it, and until
     * one does it holds 0, a fully transparent colour.
     */
    private static int mAccentColor;
    private static int mGrayColor = Color.parseColor("#929292");

    public TitleTextEdit(Context context) {
        super(context);
        setThisStyle();
    }

    public TitleTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThisStyle();
    }

    public TitleTextEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    private void setThisStyle() {
        if (!isInEditMode()) {
            String accentColorStr = ThemeManager.ACCENT_COLOR();

            // The hint set from XML is the lookup key for the translation.
            setHint(LocalizationManager.translate((String) getHint()));

            this.setTextColor(Color.BLACK);

            if (accentColorStr != null) {
                mAccentColor = Color.parseColor(accentColorStr);
                // mutate() gives this view its own drawable state, so the filter and alpha do not
                // spill onto other views sharing the same background resource.
                Drawable drawable = getBackground().mutate();
                drawable.setColorFilter(mGrayColor, PorterDuff.Mode.SRC_ATOP);
                drawable.setAlpha(127);
                this.setBackground(drawable);
                for (Drawable d : this.getCompoundDrawables()) {
                    if (d != null) {
                        // Bounds are set to the drawable's intrinsic size before tinting, so it
                        // draws at its natural size.
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        d.setColorFilter(Color.parseColor(accentColorStr), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else {
                Log.w("setThisStyle", "text_color is null. Check configuration!");
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Drawable drawable = getBackground().mutate();
        // Runs on every focus change, even when no accent was configured, in which case the
        // focused tint is whatever the static field holds.
        drawable.setColorFilter(focused ? mAccentColor : mGrayColor, PorterDuff.Mode.SRC_ATOP);
        drawable.setAlpha(focused ? 255 : 127);
        this.setBackground(drawable);
    }

}
