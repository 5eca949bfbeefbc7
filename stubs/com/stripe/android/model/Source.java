/*
 * Stand-in for Stripe's Source model (com.stripe:stripe-android; see com.stripe.android.PaymentSession for
 * why): a payment source read from its JSON, with its card details when it is a card.
 */
package com.stripe.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Source {

    public static final String CARD = "card";

    private final String id;
    private final String type;
    private final Object sourceTypeModel;

    private Source(String id, String type, Object sourceTypeModel) {
        this.id = id;
        this.type = type;
        this.sourceTypeModel = sourceTypeModel;
    }

    public static Source fromString(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (!"source".equals(json.optString("object"))) return null;
            String type = json.optString("type");
            JSONObject card = json.optJSONObject(CARD);
            return new Source(json.optString("id"), type,
                    CARD.equals(type) && card != null ? new SourceCardData(card.optString("brand"), card.optString("last4")) : null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Object getSourceTypeModel() {
        return sourceTypeModel;
    }
}
