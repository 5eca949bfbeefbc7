/*
 * MaterialButton that passes its label through LocalizationManager.translate during construction
 * and can take the theme accent color for its background tint or its text through two XML
 * attributes. init applies these once the flags are known. The setEnabled override tints a
 * disabled accent button gray at 60 percent opacity and restores the accent color when the button
 * is re-enabled.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * Styled material button (renders text in correct language)
 *
 */
public class TapMaterialButton extends MaterialButton {

    /**
     * Set only by the (Context, AttributeSet) constructor; the other two constructors leave both
     * flags false.
     */
    private boolean accentColor = false;
    private boolean textAccentColor = false;

    public TapMaterialButton(Context context) {
        super(context);

        init();
    }

    public TapMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled in finally so it is released even if reading an attribute
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TapMaterialButton);
        try {
            accentColor = typedArray.getBoolean(R.styleable.TapMaterialButton_accentColor, false);
            textAccentColor = typedArray.getBoolean(R.styleable.TapMaterialButton_textAccentColor, false);
        } finally {
            typedArray.recycle();
        }

        init();
    }

    public TapMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    /**
     * Must run after the flags are read. Field initializers run only after the superclass
     * constructor returns, so any setEnabled call made during super construction saw accentColor
     * as false; calling setEnabled again here applies the styling for the current state.
     */
    public void init() {
        setText(LocalizationManager.translate(getText().toString()));
        if (accentColor)
            setColor(ThemeManager.ACCENT_COLOR());
        if (textAccentColor)
            setTextColor(ColorStateList.valueOf(Color.parseColor(ThemeManager.ACCENT_COLOR())));

        setEnabled(isEnabled());
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setColor(String colorString) {
        int color = Color.parseColor(colorString);
        setColor(color);
    }

    public void setColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button without accentColor keeps full opacity and its existing tint.
        if (!enabled && accentColor) {
            setAlpha(0.6f);
            setColor(ContextCompat.getColor(getContext(), R.color.gray));
        } else {
            if (accentColor)
                setColor(ThemeManager.ACCENT_COLOR());
            setAlpha(1);
        }
    }

}
