/*
 * ToggleButton restyled from the theme whenever its state is set: checked tints the background
 * accent with app-background text, unchecked tints it app-background with the main text colour.
 * Each restyle also replaces the shown text with its translation, and it runs in every constructor
 * and after every setChecked.
 */
package com.renlenor.mybuilder.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ToggleButton
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager

class StyledToggleButton : ToggleButton {

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setThisStyle(checked)
    }

    private fun setThisStyle(check: Boolean) {
        if (check) {
            // SRC_ATOP paints the colour over the background's pixels while keeping its shape and
            // transparency.
            background.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
            setTextColor(Color.parseColor(ThemeManager.APP_BACKGROUND()))
        } else {
            setTextColor(Color.parseColor(ThemeManager.M_TEXT_COLOR()))
            background.setColorFilter(Color.parseColor(ThemeManager.APP_BACKGROUND()), PorterDuff.Mode.SRC_ATOP)
        }
        // This translates whatever text is currently shown, which may already be the result of an
        // earlier restyle.
        text = LocalizationManager.translate(text.toString())
    }

    constructor(context: Context?) : super(context) {
        setThisStyle(isChecked)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setThisStyle(isChecked)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setThisStyle(isChecked)
    }

}
