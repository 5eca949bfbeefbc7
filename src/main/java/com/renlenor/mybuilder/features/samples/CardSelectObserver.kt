/*
 * Enables the card select-or-add link according to the observed flag, and on true makes a tap
 * launch the customer flow.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.AccentedText

internal class CardSelectObserver(
    private val fragment: ReviewSampleFragment
) : Observer<Boolean> {


    override fun onChanged(canSelect: Boolean) {
        // Null counts as false, so the link stays disabled until a true value arrives.
        fragment.view!!.findViewById<AccentedText>(R.id.card_select_or_add).isEnabled = canSelect == true

        // A false value attaches no listener and leaves any earlier one in place, but the link is
        // disabled.
        if (canSelect == true) {
            fragment.view!!.findViewById<AccentedText>(R.id.card_select_or_add).setOnClickListener {
                fragment.launchWithCustomer()
            }
        }
    }

}
