package com.renlenor.mybuilder.features.subscribe.ui

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

internal object SubscribeInfoActivityHandlePurchaseOnNextClosure1x1x1 : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) = Unit
}
