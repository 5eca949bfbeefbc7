/*
 * A purchase-acknowledgement listener for the Play Billing library that ignores the result,
 * whatever its response code.
 */
package com.renlenor.mybuilder.features.subscribe.ui

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

internal object SubscribeInfoActivityHandlePurchaseAcknowledgeListener : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) = Unit
}
