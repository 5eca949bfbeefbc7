/*
 * Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): Maven Central does not serve it, and push
 * delivery needs Google's and Pushwoosh's servers. Registering gives this device a generated push token
 * (one per process), delivered on the main thread as the SDK does; no push ever arrives.
 */
package com.pushwoosh;

import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

import java.util.UUID;

public final class Pushwoosh {

    private static Pushwoosh instance;

    private String pushToken;

    public static synchronized Pushwoosh getInstance() {
        if (instance == null) instance = new Pushwoosh();
        return instance;
    }

    public void registerForPushNotifications(Callback<String, PushwooshException> callback) {
        synchronized (this) {
            if (pushToken == null) pushToken = UUID.randomUUID().toString().replace("-", "");
        }
        final String token = pushToken;
        new Handler(Looper.getMainLooper()).post(() -> callback.process(Result.fromData(token)));
    }
}
