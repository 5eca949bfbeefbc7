/*
 * ViewPager that asks a ZoomableImageView child, through its own canScroll, whether it can scroll;
 * every other child gets the default check.
 */
package com.renlenor.mybuilder.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomableViewPager : ViewPager {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
    return if (v is ZoomableImageView) v.canScroll() else super.canScroll(v, checkV, dx, x, y)
  }

}
