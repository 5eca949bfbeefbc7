/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): Maven Central does not serve it
 * and its values come from Google's servers. The app sets no defaults and fetches nothing, so every key
 * reads Remote Config's static default, which for a boolean is false.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
