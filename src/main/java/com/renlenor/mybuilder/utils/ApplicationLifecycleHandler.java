/*
 * Tracks when the app last went to the background and reports a "session" when an activity starts
 * after a long enough absence. Pause, stop and a UI-hidden memory trim each stamp the current time
 * into AppConfigManager, and each activity start compares that stamp with a 15-minute cutoff. The
 * outgoing activity pauses before the next one starts, so moving between activities refreshes the
 * stamp and does not count as a new session.
 */
package com.renlenor.mybuilder.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.renlenor.mybuilder.data.managers.AppConfigManager;

import java.util.Date;

public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private static final String TAG = ApplicationLifecycleHandler.class.getSimpleName();

    private static final long TIMEOUT = 15 * 60 * 1000; // 15 minutes

    private static boolean isInBackground = false;

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity != null) {
            doSendActivityReport(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isInBackground) {
            isInBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppConfigManager.USER_BACKGROUNDED(new Date());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppConfigManager.USER_BACKGROUNDED(new Date());
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            AppConfigManager.USER_BACKGROUNDED(new Date());
            isInBackground = true;
        }
    }

    private void doSendActivityReport(Activity activity) {
        long lastOnBackground = AppConfigManager.USER_BACKGROUNDED();
        boolean isNoSession = AppConfigManager.NO_SESSION();
        // This is a cutoff instant, not the current time: a stamp older than 15 minutes ago means
        // a new session. Stamped at minute 0 and started at minute 20, the cutoff is minute 5,
        // later than the stamp, so a report is sent; a stamp of 0 means none was stored yet.
        long now = new Date().getTime() - TIMEOUT;

        if (!isNoSession) {
            if (now > lastOnBackground || lastOnBackground == 0) {
                Utils.reportActivity(activity, "session");
            }
        } else {
            // A set no-session flag suppresses exactly one report and is cleared here, so the next
            // qualifying start reports again.
            AppConfigManager.NO_SESSION(false);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onConfigurationChanged(Configuration configuration) { }

    @Override
    public void onLowMemory() { }
}
