/*
 * Button whose XML text is replaced by its translation once at construction. Its background colour
 * can be set later, either from a colour string or from a packed int.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * Button which renders its text in the chosen language and takes its background colour by name.
 */
public class TapButton extends AppCompatButton {

    public TapButton(Context context) {
        super(context);
        init();
    }

    public TapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TapButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Only the text present at construction is translated; text set later is shown as given.
        setText(LocalizationManager.translate(getText().toString()));
    }

    public void setColor(String colorString) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException otherwise.
        setColor(Color.parseColor(colorString));
    }

    public void setColor(int color) {
        // A tint recolours the existing background drawable and keeps its shape instead of
        // replacing the drawable.
        setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
