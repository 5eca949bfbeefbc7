package com.renlenor.mybuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renlenor.mybuilder.features.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertTrue;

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

    /** From the launcher as a device user: the initial screen's log in button and the log in screen it opens. */
    public static Activity loginScreen() throws Exception {
        Activity initial = land();
        initial.findViewById(R.id.login_button).performClick();
        return start(shadowOf(initial).getNextStartedActivity());
    }

    /** The log in screen with the name and password typed in and its log in button tapped. */
    public static Activity logIn(String username, String password) throws Exception {
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.username_text)).setText(username);
        ((EditText) login.findViewById(R.id.password_text)).setText(password);
        login.findViewById(R.id.on_login_button).performClick();
        return login;
    }

    /** The seed user's log in, on to the main screen the log in leads to. */
    public static MainActivity mainScreen() throws Exception {
        return (MainActivity) start(started(logIn("demo", "demo1234")));
    }

    /** Runs the main looper, its clock going on, until the app's answers to the server's replies have arrived. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 3000 && !(met = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(met || done.getAsBoolean());
    }

    /** The next screen the activity starts, once it has. */
    public static Intent started(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
