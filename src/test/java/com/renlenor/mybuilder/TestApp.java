package com.renlenor.mybuilder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app as each test starts it (robolectric.properties): Robolectric makes a new App per test in
 * one JVM, while Picasso's singleton, which App.onCreate sets, would survive from the last test, and the
 * local broadcast manager's one instance would keep the receivers of earlier tests' screens.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
