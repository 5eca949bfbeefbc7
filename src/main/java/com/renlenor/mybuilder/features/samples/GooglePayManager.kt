/*
 * Google Pay for a sample order (SendSampleActivity). Google Pay is a payment service (Play
 * services' wallet) that is not rebuilt here: no wallet answers, so it is never ready to pay, its
 * button stays hidden and an order is paid with credits, an allowance or a card.
 */
package com.renlenor.mybuilder.features.samples

import android.app.Activity
import android.content.Intent

import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel

class GooglePayManager(private val activity: Activity, private val model: SendSampleViewModel) {

    fun init() {}

    /** Tells the order whether Google Pay can pay it: never, here. */
    fun isReadyToPay() {
        model.setGooglePayReady(false)
    }

    /** With no wallet to ask, the payment sheet does not open and nothing is paid. */
    fun pay() {
        model.setGooglePayReady(false)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun clear() {}
}
