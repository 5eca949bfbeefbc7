package com.renlenor.mybuilder.utils.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by SKU, as IabHelper.queryInventoryAsync found them.
 */
public class Inventory {

    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
