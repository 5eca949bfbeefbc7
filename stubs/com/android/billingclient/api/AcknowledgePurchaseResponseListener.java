/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient:billing, not served by Maven Central; see
 * BillingClient).
 */
package com.android.billingclient.api;


public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
