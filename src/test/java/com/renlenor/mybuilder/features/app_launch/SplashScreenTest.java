package com.renlenor.mybuilder.features.app_launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.main.MainActivity;

import io.realm.RealmList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void loggedOutLandsOnTheInitialScreenWithItsChoices() throws Exception {
        Activity screen = AppStart.land();
        assertTrue(screen instanceof InitialScreenActivity);
        assertTrue(screen.findViewById(R.id.login_button).isShown());
        assertTrue(screen.findViewById(R.id.guest_button).isShown());
    }

    @Test
    public void storedSessionGoesOnToUnfinishedLaunchStepsElseTheMainScreen() throws Exception {
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        assertEquals(MainActivity.class.getName(), next());

        LaunchContainer container = new LaunchContainer();
        RealmList<LaunchStepContainer> steps = new RealmList<>();
        steps.add(new LaunchStepContainer());
        container.setLaunchStepContainers(steps);
        App.getDataManager().addObject(container);
        assertEquals(LaunchStepsActivity.class.getName(), next());
    }

    @Test
    public void unreachableServerShowsAnErrorAndDropsTheApiUrl() throws Exception {
        UserManager.setSiteId("1");
        AppConfigManager.getInstance().setApiUrl("http://127.0.0.1:1");
        App.restartApiManager(App.getInstance());
        assertNull(shadowOf(AppStart.splash()).getNextStartedActivity());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(AppConfigManager.getInstance().getApiUrl());
    }

    private static String next() throws Exception {
        return shadowOf(AppStart.splash()).getNextStartedActivity().getComponent().getClassName();
    }
}
