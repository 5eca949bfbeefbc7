/*
 * A checkbox whose box tint follows its checked state: the gray color resource when unchecked, the
 * theme accent color when checked. Every constructor builds the tint list once, so an existing box
 * won't pick up a later change to the accent color.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class PaintedCheckBox extends AppCompatCheckBox {
    public PaintedCheckBox(Context context) {
        super(context);
        paint();
    }

    public PaintedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint();
    }

    public PaintedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint();
    }

    private void paint() {
        // States pair with colors by index. The negated state_checked means "not checked" and maps
        // to gray; the second entry maps to the accent color.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };

        final int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.gray),
                Color.parseColor(ThemeManager.ACCENT_COLOR())
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(this, colorStateList);
    }
}
