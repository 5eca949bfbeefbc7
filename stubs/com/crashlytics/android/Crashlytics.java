/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): served only from Fabric's closed
 * repository, and its reports go to Google's servers. Records the log lines, exceptions and user keys in
 * memory and in the log.
 */
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    static final List<String> logs = new ArrayList<>();
    static final List<Throwable> exceptions = new ArrayList<>();
    static final Map<String, String> keys = new HashMap<>();

    public static synchronized void log(String message) {
        logs.add(message);
        Log.d(TAG, message);
    }

    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w(TAG, throwable);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static void setUserEmail(String email) {
        setString("user_email", email);
    }

    public static void setUserIdentifier(String identifier) {
        setString("user_id", identifier);
    }

    public static void setUserName(String name) {
        setString("user_name", name);
    }
}
