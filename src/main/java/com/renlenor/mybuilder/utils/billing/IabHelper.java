/*
 * Wraps the store's in-app billing service. startSetup binds it and, once it is connected, records
 * whether in-app and subscription billing are supported, then calls the listener.
 * queryInventoryAsync calls the bound service on a new thread to fill an Inventory with
 * signature-checked purchases and, if asked, subscription details, then posts the result to the
 * main looper. Setup has to have connected before a query, because the query calls mService
 * directly; mService and mSubscriptionsSupported are written by the connection callbacks and read
 * by the query thread.
 */
package com.renlenor.mybuilder.utils.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the store's in-app billing service (version 3): binds it, then reads the purchases the
 * user owns and the details (price) of subscriptions it sells. A purchase counts only when the
 * store's signature verifies against the app's public key. Without the store's service (as off a
 * device) setup fails and nothing is owned.
 */
public class IabHelper {

    /**
     * 0 and 3 are the service's response codes for success and for billing unavailable; -1001 is
     * the helper's own code for a failure on its side.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    /**
     * Item types the service takes in its calls.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * Set true when a query starts and false on the main thread just before its listener runs;
     * callers read it, and the helper itself does not check it.
     */
    public boolean mAsyncInProgress = false;

    private final Context mContext;
    private final String mSignatureBase64;
    private boolean mDebugLog = false;
    private boolean mSubscriptionsSupported = false;
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context ties the service binding to the application rather than to one
        // activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        final String packageName = mContext.getPackageName();
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                IabResult result;
                try {
                    // Asks for billing API version 3. Subscriptions are checked only when in-app
                    // billing is OK, and the setup result carries the in-app code, so a device
                    // without subscriptions still sets up successfully with subscriptionsSupported
                    // false.
                    int response = mService.isBillingSupported(3, packageName, ITEM_TYPE_INAPP);
                    mSubscriptionsSupported = response == BILLING_RESPONSE_RESULT_OK
                            && mService.isBillingSupported(3, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "Error checking for billing v3 support.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                }
                // Service connection callbacks arrive on the main thread, so the listener runs
                // there.
                if (listener != null) listener.onIabSetupFinished(result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // A disconnect clears the service so that isServiceNull reports it;
                // mSubscriptionsSupported keeps its last value.
                mService = null;
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Binding a service needs an explicit intent on newer Android versions, so the store's
        // package is set.
        serviceIntent.setPackage("com.android.vending");
        // When nothing answers the intent, no binding is tried and the listener gets
        // BILLING_UNAVAILABLE straight away on the caller's thread.
        if (!mContext.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        } else if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    public boolean isServiceNull() {
        return mService == null;
    }

    public boolean subscriptionsSupported() {
        return mSubscriptionsSupported;
    }

    /** Reads the owned purchases on a background thread and answers on the main thread. */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        queryInventoryAsync(null, listener);
    }

    /** As above, and the store's details of the given subscriptions (Inventory.getSkuDetails). */
    public void queryInventoryAsync(final List<String> subsSkus, final QueryInventoryFinishedListener listener) {
        // Created on the main looper so the listener runs on the UI thread even though the work
        // runs on a new thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        mAsyncInProgress = true;
        new Thread(() -> {
            Inventory inventory = new Inventory();
            // Starts as OK and is replaced only if a call throws; whatever was added to the
            // inventory before the failure is still delivered.
            IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
            try {
                queryPurchases(inventory, ITEM_TYPE_INAPP);
                // Subscription purchases are read only when setup found subscriptions supported.
                if (mSubscriptionsSupported) queryPurchases(inventory, ITEM_TYPE_SUBS);
                if (subsSkus != null) querySkuDetails(inventory, subsSkus);
            } catch (RemoteException | JSONException e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Error refreshing inventory (querying owned items).");
            }
            // The posted lambda can capture only an effectively final variable.
            final IabResult finalResult = result;
            handler.post(() -> {
                mAsyncInProgress = false;
                listener.onQueryInventoryFinished(finalResult, inventory);
            });
        }).start();
    }

    private void queryPurchases(Inventory inventory, String itemType) throws RemoteException, JSONException {
        String continueToken = null;
        // Owned items come in pages: the first call passes a null token, and the loop asks again
        // with each continuation token until none or an empty one comes back.
        do {
            Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), itemType, continueToken);
            ArrayList<String> data = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // Data and signatures are paired by index; a page lacking either list adds nothing.
            for (int i = 0; data != null && signatures != null && i < data.size(); i++) {
                // Only purchases whose signature verifies are added; the rest are logged when
                // debug logging is on.
                if (verifyPurchase(data.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(itemType, data.get(i), signatures.get(i)));
                } else {
                    logDebug("Purchase signature verification FAILED: " + data.get(i));
                }
            }
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (continueToken != null && !continueToken.isEmpty());
    }

    private void querySkuDetails(Inventory inventory, List<String> skus) throws RemoteException, JSONException {
        Bundle query = new Bundle();
        // Copied into an ArrayList because the bundle stores only that list type.
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
        ArrayList<String> details = mService.getSkuDetails(3, mContext.getPackageName(), ITEM_TYPE_SUBS, query)
                .getStringArrayList("DETAILS_LIST");
        for (int i = 0; details != null && i < details.size(); i++) {
            // Each detail is a JSON string, stored whole under its productId.
            inventory.addSkuDetails(new JSONObject(details.get(i)).getString("productId"), details.get(i));
        }
    }

    /** Checks the store's SHA1withRSA signature of the purchase data with the app's public key. */
    private boolean verifyPurchase(String signedData, String signature) {
        // The key is decoded and built again for every purchase. Any exception, such as a
        // malformed key or an undecodable signature, gives false, so the purchase is dropped
        // without failing the query.
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private void logDebug(String msg) {
        // Prints only after enableDebugLogging(true).
        if (mDebugLog) Log.d("IabHelper", msg);
    }
}
