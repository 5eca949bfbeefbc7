/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): Maven Central does not
 * serve it, and the store is Google Play, a billing service that is not rebuilt. A plain store that answers
 * unpaid: it connects, describes the products of its catalog (empty, unless a test fills it), and every
 * purchase flow ends as cancelled by the user, so nothing is bought. Only a test may set it to paid (the
 * package-private fields, which no main code can reach); then a purchase flow buys the product. Answers come
 * on the main thread, as from Google Play.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    /** The store's products, as SkuDetails JSON by product id. Tests only. */
    static final Map<String, String> catalog = new LinkedHashMap<>();
    /** Whether a purchase flow buys. Tests only. */
    static boolean paid;
    static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                String json = catalog.get(sku);
                if (json != null) found.add(new SkuDetails(json));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paid) {
            Purchase purchase = new Purchase(params.skuDetails.getSku(), UUID.randomUUID().toString());
            synchronized (purchases) {
                purchases.add(purchase);
            }
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK),
                    new ArrayList<>(Collections.singletonList(purchase))));
        } else {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        int responseCode = code;
        post(() -> listener.onAcknowledgePurchaseResponse(result(responseCode)));
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, responseCode == BillingResponseCode.USER_CANCELED
                ? "The purchase was cancelled." : responseCode == BillingResponseCode.OK ? "" : "Item not owned.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
