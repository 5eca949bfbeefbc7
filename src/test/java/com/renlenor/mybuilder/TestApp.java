package com.renlenor.mybuilder;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app as each test starts it (robolectric.properties): Robolectric makes a new App per test in
 * one JVM, while Picasso's singleton, which App.onCreate sets, would survive from the last test.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
