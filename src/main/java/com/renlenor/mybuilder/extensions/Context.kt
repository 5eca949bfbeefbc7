package com.renlenor.mybuilder.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, duration).show()

fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, resId, duration).show()

fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableResId)

@ColorInt
fun Context.getColorCompat(@ColorRes colorResId: Int): Int =
    ContextCompat.getColor(this, colorResId)

/**
 * Get font compat
 *
 * @param fontResId The id of the font resource.
 * @return A font object linked to the font resource.
 */
fun Context.getFontCompat(@FontRes fontResId: Int): Typeface? =
    ResourcesCompat.getFont(this, fontResId)

/**
 * Converts [valueInDp] (in dp) to px as [Float].
 */
fun Context.dpToPx(valueInDp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    valueInDp,
    resources.displayMetrics
)
