/*
 * Wraps one purchase record: the constructor parses the purchase data JSON once, keeps the raw
 * text and the signature unchanged, and the getters return the parsed fields.
 */
package com.renlenor.mybuilder.utils.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it (its purchase data JSON and the store's signature).
 */
public class Purchase {

    private final String mItemType;
    private final String mSku;
    private final String mDeveloperPayload;
    private final String mToken;
    private final String mOriginalJson;
    private final String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        // Throws JSONException when the text is not a JSON object, so no Purchase is built from
        // malformed data.
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        // Reads "token" first and falls back to "purchaseToken"; if both are absent, the token is
        // an empty string.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getItemType() { return mItemType; }
    public String getSku() { return mSku; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }
    public String getOriginalJson() { return mOriginalJson; }
    public String getSignature() { return mSignature; }
}
