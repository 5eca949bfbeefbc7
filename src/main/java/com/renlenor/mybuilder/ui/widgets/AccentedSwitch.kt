/*
 * Switch whose thumb and track are tinted from the checked state: accent for both when on, a
 * near-white thumb over a black track when off. The tint is applied once in each constructor and
 * again after every setChecked, so it follows toggles made in code and by the user.
 */
package com.renlenor.mybuilder.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.widget.Switch
import com.renlenor.mybuilder.data.managers.ThemeManager

class AccentedSwitch : Switch {

    /**
     * The parent call runs first so the tint matches the state actually stored.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setThisStyle(checked)
    }

    private fun setThisStyle(check: Boolean) {
        // On versions below Jelly Bean no tint is applied and the default look remains.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val thumbColor: Int
            val trackColor: Int

            if (check) {
                thumbColor = Color.parseColor(ThemeManager.ACCENT_COLOR())
                trackColor = thumbColor
            } else {
                // Fixed opaque light gray, independent of the theme.
                thumbColor = Color.argb(255, 236, 236, 236)
                trackColor = Color.argb(255, 0, 0, 0)
            }

            // MULTIPLY combines the colour with the drawable's own pixels, so shading and
            // transparency of the stock assets are kept; null drawables are skipped.
            thumbDrawable?.setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY)
            trackDrawable?.setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY)
        }
    }

    constructor(context: Context) : super(context) {
        setThisStyle(isChecked)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setThisStyle(isChecked)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setThisStyle(isChecked)
    }

}
