/*
 * Stand-in for AWSMobileClient (com.amazonaws:aws-android-sdk-mobile-client): the served 2.19.2 no longer has
 * the initialize(Context).execute() form the app calls. The app signs its uploads with its own keys, so the
 * configuration it initializes is an empty one (no Cognito pool or other AWS service is used).
 */
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

import org.json.JSONObject;

public final class AWSMobileClient {

    private static AWSMobileClient instance;

    private AWSConfiguration configuration;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) instance = new AWSMobileClient();
        return instance;
    }

    public InitializeBuilder initialize(Context context) {
        return new InitializeBuilder();
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }

    public final class InitializeBuilder {
        public void execute() {
            synchronized (AWSMobileClient.this) {
                if (configuration == null) configuration = new AWSConfiguration(new JSONObject());
            }
        }
    }
}
