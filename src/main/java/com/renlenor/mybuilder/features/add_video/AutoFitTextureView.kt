package com.renlenor.mybuilder.features.add_video

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.WindowManager

class AutoFitTextureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var ratioWidth = 0
    private var ratioHeight = 0
    var mMetrics : DisplayMetrics = DisplayMetrics()

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling `setAspectRatio(2, 3)` and `setAspectRatio(4, 6)` make the same
     * result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    // Fills the screen along the limiting dimension, scaling the other one from the ratio
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (ratioWidth == 0 || ratioHeight == 0) {
            //we do not have a ratio set yet so just set the views measured dimensions
            setMeasuredDimension(width, height)
        } else {
            //we know our aspect ratio so we can calculate the size of this view
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(mMetrics)
            val ratioL = ratioWidth.toDouble() / ratioHeight
            val ratioP = ratioHeight.toDouble() / ratioWidth

            val newWidthL = ratioL * height
            val newWidthP = ratioP * width

            val newHeightL = width * (mMetrics.heightPixels / newWidthP)
            val newHeightP = mMetrics.widthPixels / newWidthL * height

            if (width < height * ratioWidth / ratioHeight){
                setMeasuredDimension(newHeightL.toInt(), mMetrics.heightPixels)
            }else{
                setMeasuredDimension(mMetrics.widthPixels, newHeightP.toInt())
            }
        }
    }
}
