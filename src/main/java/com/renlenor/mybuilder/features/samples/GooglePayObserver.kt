/*
 * Passes each Google Pay availability update, including null, straight to the fragment's
 * showGooglePay.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer

internal class GooglePayObserver(
    private val fragment: ReviewSampleFragment
) : Observer<Boolean> {

    override fun onChanged(isPayAvailable: Boolean) {
        fragment.showGooglePay(isPayAvailable)
    }
}
