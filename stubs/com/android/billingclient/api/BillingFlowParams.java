/*
 * Stand-in for Google Play Billing's BillingFlowParams (com.android.billingclient:billing, not served by Maven Central; see
 * BillingClient).
 */
package com.android.billingclient.api;


public final class BillingFlowParams {

    SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
