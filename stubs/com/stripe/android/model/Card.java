/*
 * Stand-in for Stripe's Card model (com.stripe:stripe-android; see com.stripe.android.PaymentSession for
 * why): a saved card read from its JSON.
 */
package com.stripe.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Card {

    private final String id;
    private final String brand;
    private final String last4;

    private Card(String id, String brand, String last4) {
        this.id = id;
        this.brand = brand;
        this.last4 = last4;
    }

    public static Card fromString(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (!"card".equals(json.optString("object"))) return null;
            // Keeps only id, brand and last4, while Stripe's Card also reads expiry, funding and
            // country.
            return new Card(json.optString("id"), json.optString("brand"), json.optString("last4"));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }
}
