/*
 * Wraps a Kotlin lambda as View.OnClickListener, passing the clicked view.
 */
package com.renlenor.mybuilder.features.add_video

import android.view.View

class ClickListenerAdapter(private val function: (view: View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
