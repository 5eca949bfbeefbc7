/*
 * Progress bar painted entirely in onDraw: a gray rounded rectangle filling the view, an accent
 * rounded rectangle whose width is the value's share of 100, and a white 12sp label centred on
 * top. The label defaults to the value followed by a percent sign and keeps following the value
 * until other text is set. Paints and rectangles are created fresh on every draw.
 */
package com.renlenor.mybuilder.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.utils.Utils

class RoundedPaintedProgressBar : View {
    private var progressBarValue = 0
    /**
     * Starts as "0%", the default label for the initial value.
     */
    private var text = progressBarValue.toString() + "%"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read without a namespace, so only unprefixed progressValue and text
        // attributes in the layout are picked up.
        this.progressBarValue = attrs.getAttributeIntValue(null, "progressValue", 0)
        val proposedText = attrs.getAttributeValue(null, "text")
        this.text = proposedText ?: this.progressBarValue.toString() + "%"
    }

    fun setProgressValue(value: Int) {
        // The label is replaced only while it still looks like the default for the old value: with
        // 40 and "40%", setProgressValue(55) shows "55%"; after setText("Done") the label stays.
        // Custom text that happens to equal that default is also replaced.
        if (text == progressBarValue.toString() + "%") {
            text = value.toString() + "%"
        }
        progressBarValue = value
        invalidate()
    }

    fun setText(string: String) {
        text = string
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The same 8dp corner radius is used for both rectangles so the fill's ends match the
        // track.
        val radius = Utils.dpToPx(8)

        val backgroundPaint = Paint()
        backgroundPaint.color = Color.parseColor("#929292")
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true

        val backgroundRect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(backgroundRect, radius.toFloat(), radius.toFloat(), backgroundPaint)

        val progressPaint = Paint()
        progressPaint.color = Color.parseColor(ThemeManager.ACCENT_COLOR())
        progressPaint.style = Paint.Style.FILL
        progressPaint.isAntiAlias = true

        // Width is total width divided by 100 times the value: 300 px at 40 gives 120 px. Values
        // above 100 extend past the track; height comes from the clip bounds.
        val progressRect = RectF(0f, 0f, backgroundRect.width().div(100).times(progressBarValue), canvas.clipBounds.bottom.toFloat())
        canvas.drawRoundRect(progressRect, radius.toFloat(), radius.toFloat(), progressPaint)

        val textPaint = Paint()
        textPaint.color = Color.parseColor("#FFFFFF")
        textPaint.textSize = Utils.spToPx(12f)

        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)

        // Horizontal centring subtracts half the text width; adding half the text height to the
        // centre line puts the baseline so the text sits roughly centred vertically. The halves
        // use integer division.
        canvas.drawText(text, backgroundRect.centerX().minus(bounds.width().div(2)), backgroundRect.centerY().plus(bounds.height().div(2)), textPaint)
    }
}
