/*
 * Turns a received payment string into a working place order button that pays with that string.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.TapButton

internal class PlaceOrderObserver(
    private val fragment: ReviewSampleFragment
) : Observer<String> {

    override fun onChanged(s: String) {
        // Null updates are ignored. Each non-null string enables the button and replaces its
        // listener, so the newest string is the one used for payment.
        if (s != null) {
            fragment.setPlaceOrderEnabled(true)
            fragment.view!!.findViewById<TapButton>(R.id.place_order_button).setOnClickListener {
                fragment.model.pay(pay = s)
            }
        }
    }
}
