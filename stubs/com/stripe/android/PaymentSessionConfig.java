/*
 * Stand-in for Stripe's PaymentSessionConfig (com.stripe:stripe-android; see PaymentSession for why).
 */
package com.stripe.android;

public class PaymentSessionConfig {

    public static class Builder {
        public PaymentSessionConfig build() {
            return new PaymentSessionConfig();
        }
    }
}
