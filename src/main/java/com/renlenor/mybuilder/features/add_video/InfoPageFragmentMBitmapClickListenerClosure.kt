/*
 * Handles a click on a bitmap item by writing a debug log entry and reporting the click as
 * handled.
 */
package com.renlenor.mybuilder.features.add_video

import android.graphics.Bitmap
import android.util.Log

import com.renlenor.mybuilder.interfaces.ItemClickListener

object InfoPageFragmentMBitmapClickListenerClosure : ItemClickListener.OnOneClickListener<Bitmap> {
    override fun onItemClicked(bitmap: Bitmap): Boolean {
        Log.d("InfoPage","Selecting a bitmap")
        // The same true result is returned whichever bitmap was clicked.
        return true
    }
}
