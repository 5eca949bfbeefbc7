/*
 * Stand-in for Stripe's PaymentSessionData (com.stripe:stripe-android; see PaymentSession for why): what a
 * payment session has chosen. No payment session starts here, so this is a type only.
 */
package com.stripe.android;

public abstract class PaymentSessionData {

    public abstract String getSelectedPaymentMethodId();
}
