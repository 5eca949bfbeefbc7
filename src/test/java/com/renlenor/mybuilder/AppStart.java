package com.renlenor.mybuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app from its launcher, as a device does, and follows it to the screen it lands on. */
public class AppStart {

    /** The launcher's screen, once its presenter has sent the app on or shown an error. */
    public static Activity splash() throws Exception {
        App app = App.getInstance();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long end = System.currentTimeMillis() + 20000;
        while (!splash.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** The screen the app lands on: the one the splash starts, or the splash with its error. */
    public static Activity land() throws Exception {
        Activity splash = splash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? splash : start(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

}
