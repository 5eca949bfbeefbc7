/*
 * Holds View helpers for visibility and for a callback that runs once after layout.
 */
package com.renlenor.mybuilder.extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Invoke callback once [this] [View] is measured.
 *
 * @param f callback invoked once [this] [View]'s been measured
 * */
fun View.afterMeasured(f: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that finish with zero width are skipped. The listener removes itself
            // before calling f, so f runs only once.
            if (measuredWidth > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone().
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setShow(isShow: Boolean) {
    // Showing sets VISIBLE, while hiding through this method uses GONE rather than INVISIBLE.
    when (isShow) {
        true -> show()
        false -> gone()
    }.exhaustive
}
