/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): Maven Central does not serve it
 * and it needs Google Play services and Google's servers. Keeps the logged events in memory and in the log.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Param {
        public static final String VALUE = "value";
    }

    private static FirebaseAnalytics instance;

    final List<String> names = new ArrayList<>();
    final List<Bundle> params = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle parameters) {
        names.add(name);
        params.add(parameters == null ? new Bundle() : new Bundle(parameters));
        Log.d("FirebaseAnalytics", name + " " + parameters);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle screen = new Bundle();
        screen.putString("screen_name", screenName);
        screen.putString("screen_class", screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        logEvent("screen_view", screen);
    }
}
