/*
 * Robolectric tests of the main screen and its start-up work against the stub server. loggedIn
 * lands on MainActivity with a stored session. tab and shown move to a section and read the
 * fragment on display, while startedScreens and dialog read what the screen started or showed.
 * Tests change the users, store or site seeds before landing. They then await what the app writes
 * back to those seeds or to AppConfigManager and UserManager. The helpers are public static.
 */
package com.renlenor.mybuilder.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.app_launch.InitialScreenActivity;
import com.renlenor.mybuilder.features.app_launch.SplashScreenActivity;
import com.renlenor.mybuilder.features.downline_reporting.fragments.BusinessFragment;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.news_feed.NewsFeedFragment;
import com.renlenor.mybuilder.features.news_feed.NewsFeedTutorialActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsTutorialActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsFragment;
import com.renlenor.mybuilder.features.settings.CompanyPoliciesFragment;
import com.renlenor.mybuilder.features.settings.SettingsFragment;
import com.renlenor.mybuilder.features.settings.WrapperFragment;
import com.renlenor.mybuilder.features.terms_conditions.AcceptPolicyActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** The main screen the launcher leads to with the seed user's stored session. */
    public static MainActivity loggedIn() throws Exception {
        // Sets the session's site and distributor first; AppStart.land then follows the launcher,
        // and the cast fails unless it ends on MainActivity.
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        return (MainActivity) AppStart.land();
    }

    /** The screens started so far, newest first (Robolectric hands them back last in, first out). */
    public static List<String> startedScreens(Activity activity) {
        List<String> started = new ArrayList<>();
        // Drains the queue, so a second call returns only screens started since; the tests call it
        // to clear the landing's tutorials before reading AppStart.started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        return started;
    }

    /** The section's screen the user sees now (inside the wrapper for Media and Settings). */
    public static Fragment shown(MainActivity main) {
        ViewPager pager = main.findViewById(com.renlenor.teamneolife.R.id.viewpager);
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, so this finds the current page's fragment.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        // Null until the page's view exists, which the await in tab relies on.
        if (f == null || f.getView() == null) return null;
        // For Media and Settings the wrapper's child in wrapper_container is returned instead of
        // the wrapper.
        return f instanceof WrapperFragment ? f.getChildFragmentManager().findFragmentById(R.id.wrapper_container) : f;
    }

    /** Taps the bottom navigation's tab at index. */
    public static Fragment tab(MainActivity main, int index) throws InterruptedException {
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(index).performClick();
        // Clicking the tab only starts the page change; the await lets the new page's view be
        // built.
        AppStart.await(() -> shown(main) != null);
        return shown(main);
    }

    @Test
    public void theBottomNavigationSwitchesBetweenTheFiveSectionsAndTheMiniPlayerWaitsForAudio() throws Exception {
        MainActivity main = loggedIn();
        ViewPager pager = main.findViewById(com.renlenor.teamneolife.R.id.viewpager);
        assertEquals(5, ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildCount());
        assertFalse(main.findViewById(R.id.mini_player_container).isShown());
        Class<?>[] sections = {MediaFragment.class, ContactsFragment.class, NewsFeedFragment.class,
                BusinessFragment.class, SettingsFragment.class};
        // Walks the tabs from index 4 down to 0, checking both the pager position and the fragment
        // type at each step.
        for (int i = sections.length - 1; i >= 0; i--) {
            Fragment shown = tab(main, i);
            assertEquals(i, pager.getCurrentItem());
            // The failure message names the expected class, the index and the fragment actually
            // shown.
            assertTrue(sections[i].getSimpleName() + " at " + i + ", was " + shown, sections[i].isInstance(shown));
        }
    }

    @Test
    public void theRouterOpensTheScreenABroadcastNames() throws Exception {
        MainActivity main = loggedIn();
        // On the settings tab, the policies label leads to CompanyPoliciesFragment, its terms
        // entry to PolicyFragment, and Back returns to the policies list.
        tab(main, 4).getView().findViewById(R.id.policy_client_label).performClick();
        AppStart.await(() -> shown(main) instanceof CompanyPoliciesFragment);
        shown(main).getView().findViewById(R.id.terms).performClick();
        AppStart.await(() -> shown(main) instanceof PolicyFragment);
        main.onBackPressed();
        AppStart.await(() -> shown(main) instanceof CompanyPoliciesFragment);
    }

    @Test
    public void theStartUpChecksShowTheTutorialsAndTellTheServerTheTimeZoneTheAppVersionAndThePushToken() throws Exception {
        MainActivity main = loggedIn();
        // containsAll ignores the order of the tutorials and any other screens started on landing.
        assertTrue(startedScreens(main).containsAll(Arrays.asList(ContactsTutorialActivity.class.getName(),
                NewsFeedTutorialActivity.class.getName())));
        JsonObject user = server.server.seed("users").getAsJsonArray("users").get(0).getAsJsonObject();
        // Waits for three server writes: the JVM's default time zone id, exactly one device token,
        // and the app-version custom field.
        AppStart.await(() -> TimeZone.getDefault().getID().equals(user.get("timezone").getAsString())
                && user.getAsJsonArray("device_tokens").size() == 1
                && user.getAsJsonObject("custom_fields").has("mytools_android_app_version_number"));
    }

    @Test
    public void newTermsAreAgreedToOnTheServerOrReadOnTheirOwnScreen() throws Exception {
        JsonObject user = server.server.seed("users").getAsJsonArray("users").get(0).getAsJsonObject();
        // With the server and the local flag both unset, landing shows the agree dialog; the
        // negative button opens AcceptPolicyActivity.
        user.addProperty("terms_accepted", false);
        UserManager.setRequireAcceptConditions(true);
        MainActivity main = loggedIn();
        // Clears the screens started on landing, so AppStart.started returns the policy screen.
        startedScreens(main);
        dialog(R.string.tc_agree).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AcceptPolicyActivity.class.getName(), AppStart.started(main).getComponent().getClassName());

        // Landing again shows the agree dialog anew; its positive button must set terms_accepted
        // on the server and clear the local flag.
        main = loggedIn();
        dialog(R.string.tc_agree).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> user.get("terms_accepted").getAsBoolean() && !UserManager.isRequireAcceptConditions());
    }

    /** The showing dialog whose positive button reads the string given. */
    private static AlertDialog dialog(int positive) {
        // Several dialogs can be showing at once, so the dialog is picked by its positive button's
        // text; null means none matched.
        String text = App.getInstance().getString(positive);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Each showing dialog is taken to be an AlertDialog; contentEquals compares the String
            // with the button's CharSequence text.
            if (d.isShowing() && text.contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void aNewerStoreVersionAsksToUpdateUntilPutOffAndTooOldAVersionMustUpdate() throws Exception {
        // Puts "2.7.0" into the store seed's details entry 3, position 1; the update dialog that
        // follows shows the app took it as newer.
        server.server.seed("main").getAsJsonObject("store").getAsJsonObject("com.renlenor.mybuilder")
                .getAsJsonArray("details").get(3).getAsJsonArray().set(1, new JsonPrimitive("2.7.0"));
        loggedIn();
        AppStart.await(() -> dialog(R.string.update_button) != null);
        dialog(R.string.update_button).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Putting the update off must push the next reminder more than two days ahead: 2 * 24 *
        // 3600 * 1000 = 172,800,000 ms past now.
        AppStart.await(() -> AppConfigManager.getInstance().getUpdateNotificationNextTime() > System.currentTimeMillis() + 2 * 24 * 3600 * 1000L);

        // The first landing only stores the site's minimum version, which is awaited; the next
        // landing shows the forced dialog with no visible negative button.
        server.server.seed("site").getAsJsonObject("sites").getAsJsonObject("1").addProperty("minimum_version", "2.7.0");
        loggedIn();
        AppStart.await(() -> "2.7.0".equals(AppConfigManager.getInstance().getMinimumVersion()));
        loggedIn();
        AlertDialog mustUpdate = dialog(R.string.update_button);
        // its dismissal ends the app's process, here the test's JVM
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) d.setOnDismissListener(null);
        assertFalse(mustUpdate.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void aStoreVersionWithATwoDigitPartIsNewer() throws Exception {
        // Passes only if version parts are compared as numbers; as plain strings, "2.10.0" sorts
        // before "2.9.0".
        server.server.seed("main").getAsJsonObject("store").getAsJsonObject("com.renlenor.mybuilder")
                .getAsJsonArray("details").get(3).getAsJsonArray().set(1, new JsonPrimitive("2.10.0"));
        loggedIn();
        AppStart.await(() -> dialog(R.string.update_button) != null);
    }

    @Test
    public void logOutClearsTheSessionAndStartsTheAppAgain() throws Exception {
        MainActivity main = loggedIn();
        // Clears the screens started on landing, so the relaunch intent is the next one read.
        startedScreens(main);
        // The settings tab's log-out label opens a confirmation whose positive button logs out.
        tab(main, 4).getView().findViewById(R.id.log_out_label).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent relaunch = AppStart.started(main);
        assertEquals(SplashScreenActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserManager.getSiteId());
        // With the session cleared, landing again stops at InitialScreenActivity instead of the
        // main screen.
        assertTrue(AppStart.land() instanceof InitialScreenActivity);
    }
}
