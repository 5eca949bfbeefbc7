/*
 * Draws a semicircular gauge: a gray half-disc, an accent wedge sweeping clockwise from the left
 * edge in proportion to a 0–100 progress value, then a white half-disc over the middle that leaves
 * a 60 px arc band. Measurement fixes the geometry: the view's width becomes the smaller of the
 * offered width and height, its height half of that, and the circle rectangles are rebuilt each
 * time.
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

class HalfPieChart(context: Context, attrs: AttributeSet) : View(context, attrs) {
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

        // Only the upper half of the full circle falls inside this half-height view, which is why
        // all three arcs use the top half.
        setMeasuredDimension(widthHeightSize, widthHeightSize / 2)

        val cX = widthHeightSize / 2f
        val cY = widthHeightSize / 2f
        val radius = widthHeightSize / 2f
        // Example: size 400 gives radius 200 and hole radius 140, so the visible band is 60 px
        // thick.
        val holeRadius = radius - size
        rectF.set(cX - radius, cY - radius, cX + radius, cY + radius)
        holeRectF.set(cX - holeRadius, cY - holeRadius, cX + holeRadius, cY + holeRadius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Maps percent to degrees: 50 gives 90, a quarter turn up to twelve o'clock; 100 gives the
        // full 180.
        val degree = 180 * mProgress / 100

        // Angle 180 is the nine o'clock position and positive sweeps go clockwise, so a 180-degree
        // sweep covers exactly the top half.
        canvas.drawArc(rectF, 180f, 180f, true, mBgPaint)
        canvas.drawArc(rectF, 180f, degree, true, mProgressPaint)
        canvas.drawArc(holeRectF, 180f, 180f, true, holePaint)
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
        // The extra layout pass is not needed for the size, which does not depend on colour.
        requestLayout()
    }

    /**
     * A null value keeps the previous progress but still triggers a redraw.
     */
    fun setProgress(p: Float?) {
        if (p?.toFloat() != null) mProgress = p
        invalidate()
    }
}
