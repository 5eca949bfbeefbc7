package com.android.vending.billing;

/** The tests' hand on the in-app billing stand-in (InAppBillingService): purchases it reports as owned. */
public final class IabStore {

    private IabStore() {
    }

    public static void reset() {
        InAppBillingService.owned.clear();
    }

    /** Tests only: the store reports the product as bought, with the purchase data and signature given. */
    public static void own(String sku, String purchaseData, String signature) {
        InAppBillingService.owned.put(sku, new String[]{purchaseData, signature});
    }
}
