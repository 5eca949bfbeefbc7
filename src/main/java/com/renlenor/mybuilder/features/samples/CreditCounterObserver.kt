/*
 * Keeps the credit counter in SendSampleFragment's view in step with an Int LiveData: the value -1
 * hides the counter frame, and any other value shows the count and makes the frame open the
 * credits screen; the fragment's view must already exist when a value arrives.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer
import android.view.View
import android.widget.FrameLayout

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.AccentedText

internal class CreditCounterObserver(val fragment: SendSampleFragment, val key: String?) : Observer<Int> {

    override fun onChanged(count: Int) {
        // For example, 5 shows "5", null shows "0", and -1 hides the frame.
        if (count == null || count != -1) {
            fragment.view!!.findViewById<FrameLayout>(R.id.credit_frame_layout).visibility = View.VISIBLE
            fragment.view!!.findViewById<FrameLayout>(R.id.credit_frame_layout).setOnClickListener(CreditCounterClickListener(this@CreditCounterObserver))
            fragment.view!!.findViewById<AccentedText>(R.id.credit_count).text = (count ?: 0).toString()
        } else {
            fragment.view!!.findViewById<FrameLayout>(R.id.credit_frame_layout).visibility = View.GONE
        }
    }
}
