/*
 * A button painted from the theme: an accent-colored background, text in the app background color,
 * and its text run through translation. setEnabled repaints it. Enabling restores the theme style,
 * and disabling tints the background gray while leaving the text color unchanged.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * Overrides setting enabled way of default button
 */
public class StyledButton extends AppCompatButton
{
    public StyledButton(Context context) {
        super(context);
        setThisStyle();
    }

    public StyledButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setThisStyle();
    }

    public StyledButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setThisStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Running setThisStyle again also translates the current text again.
            setThisStyle();
        }
        else {
            // The gray filter replaces the accent filter; the text keeps the theme color.
            this.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setThisStyle() {
        if (!isInEditMode()) {
            String buttonColor = ThemeManager.ACCENT_COLOR();
            String textColor = ThemeManager.APP_BACKGROUND();
            // SRC_ATOP tints the background shape while keeping its alpha.
            this.getBackground().setColorFilter(Color.parseColor(buttonColor), PorterDuff.Mode.SRC_ATOP);
            this.setTextColor(Color.parseColor(textColor));
            this.setText(LocalizationManager.translate(this.getText().toString()));
        }
    }
}
