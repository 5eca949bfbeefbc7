/*
 * Draws a ring chart: a gray disc, an accent wedge sweeping clockwise from twelve o'clock in
 * proportion to a 0–100 progress value, then a white disc inset by 60 px that turns the shape into
 * a ring. The view is measured square at the smaller of the offered width and height, and both
 * rectangles are rebuilt on each measure.
 */
package com.renlenor.mybuilder.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.renlenor.mybuilder.data.managers.ThemeManager

class PieChart(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var mBgPaint = Paint()
    private var mProgress = 0f
    private var mProgressPaint = Paint()
    private var size = 60f
    private var holePaint = Paint()
    private var rectF = RectF()
    private var holeRectF = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val widthHeightSize = Math.min(width, height)

        setMeasuredDimension(widthHeightSize, widthHeightSize)

        rectF.set(0f, 0f, widthHeightSize.toFloat(), widthHeightSize.toFloat())
        // Example: size 300 gives an outer rectangle 0..300 and a hole spanning 60..240, so the
        // ring is 60 px thick.
        holeRectF.set(size, size, widthHeightSize - size, widthHeightSize - size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Maps percent to degrees: 25 gives 90, a quarter of the circle.
        val degree = 360 * mProgress / 100

        canvas.drawOval(rectF, mBgPaint)
        // 270 degrees is the top of the circle, so progress starts at twelve o'clock.
        canvas.drawArc(rectF, 270f, degree, true, mProgressPaint)
        canvas.drawOval(holeRectF, holePaint)
    }

    init {
        mBgPaint.color = Color.parseColor("#D8D8D8")
        mBgPaint.style = Paint.Style.FILL

        mProgressPaint.color = Color.parseColor(ThemeManager.ACCENT_COLOR())
        mProgressPaint.style = Paint.Style.FILL

        holePaint.color = Color.WHITE
        holePaint.style = Paint.Style.FILL
    }

    fun setColor(color: Int) {
        mProgressPaint.color = color
        invalidate()
        requestLayout()
    }

    fun setProgress(p: Float?) {
        // A null value keeps the previous progress but still triggers a redraw.
        if (p?.toFloat() != null) mProgress = p
        invalidate()
    }
}
