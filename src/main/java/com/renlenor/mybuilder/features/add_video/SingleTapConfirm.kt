/*
 * Gesture listener that reports a tap as consumed as soon as the finger lifts.
 */
package com.renlenor.mybuilder.features.add_video

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // Returning true marks the tap as handled; every other gesture keeps the inherited
        // SimpleOnGestureListener behavior.
        return true
    }
}
