package com.renlenor.mybuilder.utils.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns and the details of the products asked for, by SKU, as
 * IabHelper.queryInventoryAsync found them.
 */
public class Inventory {

    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();
    private final Map<String, String> mSkuMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    /** The store's details of the product (JSON with its price), or null. */
    public String getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    void addSkuDetails(String sku, String json) {
        mSkuMap.put(sku, json);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
