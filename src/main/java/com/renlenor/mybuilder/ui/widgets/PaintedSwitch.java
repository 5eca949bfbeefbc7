/*
 * A platform Switch whose thumb and track are tinted by checked state with fixed colors rather
 * than theme colors. When checked, both use the same hex color. When unchecked, the thumb is white
 * and the track gray. The tint is applied once, in every constructor.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.core.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.Switch;

public class PaintedSwitch extends Switch {
    public PaintedSwitch(Context context) {
        super(context);
        paint();
    }

    public PaintedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint();
    }

    public PaintedSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint();
    }

    private void paint() {
        // Row i of states pairs with entry i of each color array below.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked},
        };

        final int[] thumbStateColors = new int[]{
                Color.parseColor("#56E666"),
                Color.WHITE,
        };

        final int[] trackStateColors = new int[]{
                Color.parseColor("#56E666"),
                 Color.GRAY,
        };

        // Tint lists are applied through DrawableCompat.wrap so that tinting works on older
        // platform versions too.
        DrawableCompat.setTintList(DrawableCompat.wrap(this.getThumbDrawable()), new ColorStateList(states, thumbStateColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(this.getTrackDrawable()), new ColorStateList(states, trackStateColors));
    }
}
