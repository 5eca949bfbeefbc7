/*
 * Builds the layered drawable used as a progress bar's look: a flat light-gray background layer
 * under an accent gradient layer that a ScaleDrawable crops by level. Both layers are tagged with
 * the framework background and progress ids, so a ProgressBar given this drawable drives the crop
 * from its progress. The three flags only choose the gradient's end transparency and whether each
 * layer gets 6dp rounded corners.
 */
package com.renlenor.mybuilder.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.utils.Utils

class UIUtils {
    companion object {
        fun createGradientDrawable(
            gradientColor: Boolean = false,
            roundedBackground: Boolean = false,
            roundedProgress: Boolean = false
        ): Drawable {
            // With gradientColor the end stop is the accent at alpha 128, so the bar fades from
            // opaque to half-transparent accent; otherwise both stops match and the fill is flat.
            val accent = ColorUtils.setAlphaComponent(Color.parseColor(ThemeManager.ACCENT_COLOR()), if (gradientColor) 128 else 255)
            val grayLight = ContextCompat.getColor(App.instance, R.color.gray_light)
            // Both stops are the same gray, so the gradient renders as a solid background.
            val backgroundColors = intArrayOf(grayLight, grayLight)

            val background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgroundColors)
            if (roundedBackground)
                background.cornerRadius = Utils.dpToPxFloat(6)

            val progressGradientColors = intArrayOf(Color.parseColor(ThemeManager.ACCENT_COLOR()), accent)
            val progressGradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, progressGradientColors)
            if (roundedProgress)
                progressGradient.cornerRadius = Utils.dpToPxFloat(6)
            // Width scale 1 and height scale 0 mean the level shrinks only the width from the
            // start edge, e.g. level 5000 of 10000 shows the left half; level 0 shows nothing.
            val progress = ScaleDrawable(
                    progressGradient,
                    Gravity.START, 1f, 0f
            )

            val progressLayerDrawable = LayerDrawable(arrayOf(background, progress))
            // ProgressBar finds its layers by these ids, so the order here must stay background at
            // index 0 and progress at index 1.
            progressLayerDrawable.setId(0, android.R.id.background)
            progressLayerDrawable.setId(1, android.R.id.progress)

            return progressLayerDrawable
        }
    }
}
