package com.android.vending.billing;

/** The tests' hand on the in-app billing stand-in (InAppBillingService): products it sells and purchases it reports as owned. */
public final class IabStore {

    private IabStore() {
    }

    public static void reset() {
        InAppBillingService.owned.clear();
        InAppBillingService.catalog.clear();
    }

    /** Tests only: the store sells the product, with the SKU details (JSON) given. */
    public static void offer(String sku, String details) {
        InAppBillingService.catalog.put(sku, details);
    }

    /** Tests only: the store reports the product as bought, with the purchase data and signature given. */
    public static void own(String sku, String purchaseData, String signature) {
        InAppBillingService.owned.put(sku, new String[]{purchaseData, signature});
    }
}
