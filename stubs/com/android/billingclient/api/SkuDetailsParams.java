/*
 * Stand-in for Google Play Billing's SkuDetailsParams (com.android.billingclient:billing, not served by Maven Central; see
 * BillingClient).
 */
package com.android.billingclient.api;


import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {

    List<String> skus = new ArrayList<>();
    String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        /**
         * Builds without checking that a type and SKU list were set, unlike Play Billing, which
         * throws.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
