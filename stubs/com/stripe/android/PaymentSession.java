/*
 * Stand-in for Stripe's PaymentSession (com.stripe:stripe-android). Maven Central serves 8.7.0, but built on
 * the support library (its screens are support AppCompat activities with support resources), and its
 * payments go to Stripe's servers, a payment service that is not rebuilt. Jetifying it, or keeping only its
 * model classes, would need a class filter in the AAR unpacking and keeping its support resources out of
 * aapt, for the few members the app calls; so this plain stand-in answers unpaid: no Stripe customer
 * session can be had, so a payment session never starts and no payment method is ever selected.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

public class PaymentSession {

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }

    public PaymentSession(Activity hostActivity) {
    }

    public boolean init(PaymentSessionListener listener, PaymentSessionConfig config) {
        return false;
    }

    public boolean handlePaymentData(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onDestroy() {
    }
}
