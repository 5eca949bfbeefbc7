/*
 * Checks where the app's start leads for each stored state: no session, a session with or without
 * unfinished launch steps, terms still pending, and an unreachable server. Sessions are set
 * directly through UserManager and launch steps through the data manager. AppStart.splash() or the
 * launcher intent then runs the start, and the first started activity is read. The version-check
 * job is also run by hand to see that it reports its end.
 */
package com.renlenor.mybuilder.features.app_launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobParameters;
import android.os.PersistableBundle;
import android.content.DialogInterface;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.services.VersionCheckService;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.main.MainActivity;

import io.realm.RealmList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void loggedOutLandsOnTheInitialScreenWithItsChoices() throws Exception {
        Activity screen = AppStart.land();
        // Without a stored session the start lands on the initial screen, whose log in and guest
        // buttons are both visible.
        assertTrue(screen instanceof InitialScreenActivity);
        assertTrue(screen.findViewById(R.id.login_button).isShown());
        assertTrue(screen.findViewById(R.id.guest_button).isShown());
    }

    /** The version check the app schedules at its start goes on after onStartJob returns and tells the system its end. */
    @Test
    public void theVersionCheckJobReportsItsEnd() throws Exception {
        // Builds the service and calls onStartJob directly; true from onStartJob means the job
        // goes on working after it returns.
        VersionCheckService check = Robolectric.buildService(VersionCheckService.class).create().get();
        assertTrue(check.onStartJob(new JobParameters(null, null, VersionCheckService.JOB_UPDATE_ID, new PersistableBundle(),
                null, null, 0, false, false, false, null, null, null)));
        // Waits until the service calls jobFinished, which the shadow records.
        AppStart.await(((ShadowJobService) Shadow.extract(check))::getIsJobFinished);
    }

    @Test
    public void storedSessionGoesOnToUnfinishedLaunchStepsElseTheMainScreen() throws Exception {
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        // A site id and distributor id with nothing else stored lead to the main screen.
        assertEquals(MainActivity.class.getName(), next());

        unfinishedLaunchSteps();
        // One stored launch step container turns the same session toward the launch steps.
        assertEquals(LaunchStepsActivity.class.getName(), next());
    }

    /** A session stored before the terms were agreed: the start asks for them, then goes on to the launch steps. */
    @Test
    public void storedSessionWithTermsPendingAsksForThemBeforeTheLaunchSteps() throws Exception {
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1002");
        UserManager.setRequireAcceptConditions(true);
        unfinishedLaunchSteps();
        App app = App.getInstance();
        // Starts the app from its launcher intent, the way opening it from the home screen would.
        Activity splash = AppStart.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Agreeing in the dialog sends the acceptance, which is checked on the second seed user
        // below.
        LoginTest.awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LaunchStepsActivity.class.getName(), AppStart.started(splash).getComponent().getClassName());
        assertTrue(server.server.seed("users").getAsJsonArray("users").get(1).getAsJsonObject().get("terms_accepted").getAsBoolean());
    }

    private static void unfinishedLaunchSteps() {
        // A container holding one empty step container, saved through the data manager.
        LaunchContainer container = new LaunchContainer();
        RealmList<LaunchStepContainer> steps = new RealmList<>();
        steps.add(new LaunchStepContainer());
        container.setLaunchStepContainers(steps);
        App.getDataManager().addObject(container);
    }

    @Test
    public void unreachableServerShowsAnErrorAndDropsTheApiUrl() throws Exception {
        UserManager.setSiteId("1");
        // Points the app at port 1 on the loopback address, and restarting the API manager makes
        // the new URL take effect.
        AppConfigManager.getInstance().setApiUrl("http://127.0.0.1:1");
        App.restartApiManager(App.getInstance());
        assertNull(shadowOf(AppStart.splash()).getNextStartedActivity());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // The failure starts no screen, shows an alert, and clears the stored API URL.
        assertNull(AppConfigManager.getInstance().getApiUrl());
    }

    private static String next() throws Exception {
        // Runs a fresh start on each call and returns the class of the first activity it started;
        // throws if none was started.
        return shadowOf(AppStart.splash()).getNextStartedActivity().getComponent().getClassName();
    }
}
