package com.android.billingclient.api;

/** The tests' hand on the Play Billing stand-in (BillingClient): the store's products, and whether it charges. */
public final class PlayStore {

    private PlayStore() {
    }

    /** An empty store that answers unpaid, as the app finds it. */
    public static void reset() {
        BillingClient.catalog.clear();
        BillingClient.purchases.clear();
        BillingClient.paid = false;
    }

    public static void offer(String sku, String price, long priceMicros, String freeTrialPeriod) {
        BillingClient.catalog.put(sku, "{\"productId\":\"" + sku + "\",\"price\":\"" + price + "\",\"price_amount_micros\":"
                + priceMicros + ",\"freeTrialPeriod\":\"" + freeTrialPeriod + "\"}");
    }

    /** Tests only: the user pays, so a purchase flow buys. */
    public static void pay() {
        BillingClient.paid = true;
    }
}
