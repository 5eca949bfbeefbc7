/*
 * Drives the Settings tab end to end under Robolectric. Each test first logs in through
 * settingsTab, or enters as a guest through guestCreates, then moves through screens by clicking
 * views. It then checks the UI, the intent a screen started, or the seed JSON held by the rule's
 * server. Those two helpers set the shared `main` field, so they must run before click, shown or
 * any lookup on `main`. Server writes arrive asynchronously, so checks on seed data go through
 * AppStart.await rather than a single assertion.
 */
package com.renlenor.mybuilder.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.ShareManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.account_settings.UserChangeNamePasswordFragment;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationActivity;
import com.renlenor.mybuilder.features.account_settings.UserSettingsActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.notifications.NotificationsActivity;
import com.renlenor.mybuilder.features.notifications.NotificationsEmailActivity;
import com.renlenor.mybuilder.features.notifications.NotificationsSmsActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsTutorialActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings tab's jobs, each from the program's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Tests read and change this server's seed data (users, contacts, media) directly, both to set
     * up a case and to check what the app sent.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Null until settingsTab or guestCreates runs; click, shown and the test bodies dereference
     * it, so using them first throws NullPointerException.
     */
    private MainActivity main;

    /**
     * ButterKnife's click debouncing waits for a post to the main looper to take clicks again; an
     * earlier test whose looper was reset before that post ran would leave every click ignored.
     */
    @Before
    public void takeClicks() throws Exception {
        // The field is static, hence the null receiver below; if ButterKnife no longer has a field
        // by this name, getDeclaredField throws and every test fails before it starts.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Starts the app with the seed user's stored session and opens the Settings tab. */
    private MainActivity settingsTab() throws Exception {
        // Fetches the demo login from the stub server and blocks on the first result, then stores
        // it as the session. With a stored session AppStart.land yields the MainActivity, which
        // the cast on the next line relies on.
        UserManager.setUserDetails(App.getInstance(), App.getApiManager().getApiService()
                .getLoginDetails("demo", "demo1234").blockingFirst(), "demo", "demo1234", "free");
        main = (MainActivity) AppStart.land();
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        // Tab child 4 is Settings; the null check covers the moment before the tab's fragment has
        // inflated its views.
        AppStart.await(() -> main.findViewById(R.id.log_out_label) != null && main.findViewById(R.id.log_out_label).isShown());
        // getNextStartedActivity removes each intent it returns, so this drains the launches made
        // at startup and later calls to started(main) see only what the test's own clicks open.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the main screen opens at its start (e.g. what is new in samples)
        }
        return main;
    }

    /**
     * Throws NullPointerException if the id is not in main's current view tree; only views of
     * `main` can be clicked this way, other screens click directly.
     */
    private void click(int id) {
        View view = main.findViewById(id);
        view.performClick();
        // Runs work the click posted, such as fragment transactions and dialogs, so the caller can
        // check the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in the Settings tab. */
    private Fragment shown() {
        // reduce((a, b) -> b) keeps the last visible WrapperFragment in manager order; get()
        // throws NoSuchElementException when none is visible.
        WrapperFragment wrapper = (WrapperFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WrapperFragment && f.isVisible()).reduce((a, b) -> b).get();
        // Null when nothing sits in the wrapper's container.
        return wrapper.getChildFragmentManager().findFragmentById(R.id.wrapper_container);
    }

    /**
     * Linear search of the seed users by username; tests both read and change the returned object
     * (see anUnpaidUserIsOfferedTheSubscriptions).
     */
    private JsonObject user(String name) {
        for (com.google.gson.JsonElement u : server.server.seed("users").getAsJsonArray("users")) {
            if (name.equals(u.getAsJsonObject().get("username").getAsString())) return u.getAsJsonObject();
        }
        // No match yields null, which deletesTheAccountOnceConfirmed asserts after a deletion.
        return null;
    }

    /** The next screen the activity starts, once it has. */
    static Intent started(Activity activity) throws InterruptedException {
        // A one-element array because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Once an intent is found the left side short-circuits, so later polls do not pop and lose
        // further intents.
        AppStart.await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Cast fails with ClassCastException if the latest dialog is not an androidx AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensSettingsWithTheAccountRows() throws Exception {
        settingsTab();
        // The Settings tab's root screen is expected to be SettingsFragment, with the log-out and
        // notifications rows visible.
        assertTrue(shown() instanceof SettingsFragment);
        assertEquals(main.getString(R.string.log_out), ((TextView) main.findViewById(R.id.log_out_label)).getText().toString());
        assertTrue(main.findViewById(R.id.notifications_label).isShown());
    }

    @Test
    public void editsTheProfileButNotWithAnInvalidEmail() throws Exception {
        settingsTab();
        click(R.id.my_information_label);
        Activity setup = AppStart.start(started(main));
        assertTrue(setup instanceof UserSettingsActivity);
        // My information opens UserSettingsActivity, and its contact-info row opens the profile
        // editor.
        setup.findViewById(R.id.contact_info).performClick();
        Activity profile = AppStart.start(started(setup));
        assertTrue(profile instanceof UserContactInformationActivity);
        assertEquals("Dana", ((EditText) profile.findViewById(R.id.first_name)).getText().toString());
        Spinner country = profile.findViewById(R.id.spinner_countries);
        // The country spinner fills in after the screen opens, so this waits for the seeded
        // country before editing.
        AppStart.await(() -> "United States".equals(country.getSelectedItem()));

        set(profile, R.id.detail_address, "dana@");
        // "dana@" has no domain, so Save must stay disabled; a full address plus a name change
        // enables it.
        assertFalse(profile.findViewById(R.id.action_save).isEnabled());
        set(profile, R.id.detail_address, "dana@example.com");
        set(profile, R.id.first_name, "Dina");
        assertTrue(profile.findViewById(R.id.action_save).isEnabled());
        profile.findViewById(R.id.action_save).performClick();
        // Waits on the name change reaching the server, then checks the email from the same save.
        AppStart.await(() -> "Dina".equals(user("demo").get("first_name").getAsString()));
        assertEquals("dana@example.com", user("demo").get("email").getAsString());
    }

    /** A guest's Share setup screen, filled in with the e-mail address. */
    private Activity guestCreates(String email) throws Exception {
        // With no stored session AppStart.land returns the start screen holding the guest button.
        Activity initial = AppStart.land();
        initial.findViewById(R.id.guest_button).performClick();
        main = (MainActivity) AppStart.start(started(initial));
        assertTrue(UserManager.isUserAnonymous());
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        AppStart.await(() -> main.findViewById(R.id.my_information_label) != null && main.findViewById(R.id.my_information_label).isShown());
        click(R.id.my_information_label);
        // For a guest the My information row opens a screen with account-creation fields; the
        // fields filled below are what the tests check on the server.
        Activity create = AppStart.start(started(main));
        set(create, R.id.first_name, "Gus");
        set(create, R.id.last_name, "Guest");
        set(create, R.id.detail_address, email);
        set(create, R.id.password, "gus12345");
        set(create, R.id.password2, "gus12345");
        set(create, R.id.cell_phone, "+1 555 0199");
        return create;
    }

    @Test
    public void aGuestCreatesARealAccount() throws Exception {
        Activity create = guestCreates("gus@example.com");
        // The checks at the end read fields from this object, taken before the save, so they pass
        // only if the guest's own record is updated and renamed to gus rather than a new one being
        // added.
        JsonObject guest = user(UserManager.getUsername());
        create.findViewById(R.id.action_save).performClick();
        // A successful creation closes the screen; the refused case below asserts the opposite.
        AppStart.await(create::isFinishing);
        assertEquals("gus", UserManager.getUsername());
        assertFalse(UserManager.isUserAnonymous());
        assertEquals(guest, user("gus"));
        assertEquals("gus@example.com", guest.get("email").getAsString());
        assertEquals("+1 555 0199", guest.get("display_phone").getAsString());
        assertEquals("gus12345", guest.get("password").getAsString());
        assertEquals("Guest", guest.get("last_name").getAsString());
    }

    @Test
    public void aGuestWhoseAccountIsRefusedStaysAGuest() throws Exception {
        // This address is refused by the server, as the toast the test waits for shows.
        Activity create = guestCreates("demo@example.com");
        String guest = UserManager.getUsername();
        create.findViewById(R.id.action_save).performClick();
        // String.valueOf turns a missing toast into "null" so the check does not throw before any
        // toast appears; endsWith allows text before the message.
        AppStart.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(create.getString(R.string.email_not_available)));
        assertFalse(create.isFinishing());
        assertEquals(guest, UserManager.getUsername());
        assertTrue(UserManager.isUserAnonymous());
    }

    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() throws Exception {
        settingsTab();
        // The heading row opens the name and password screen inside the Settings tab.
        click(R.id.headingText);
        assertTrue(shown() instanceof UserChangeNamePasswordFragment);
        set(main, R.id.password_text, "wrong");
        set(main, R.id.password, "new12345");
        set(main, R.id.password2, "new12345");
        click(R.id.save_password);
        // A wrong old password yields this toast and leaves the stored password at its seeded
        // value.
        AppStart.await(() -> main.getString(R.string.settings_password_incorrect).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("demo1234", user("demo").get("password").getAsString());

        set(main, R.id.password_text, "demo1234");
        click(R.id.save_password);
        AppStart.await(() -> "new12345".equals(user("demo").get("password").getAsString()));
    }

    @Test
    public void setsUpSharingOnSocialNetworksAndLeadCapture() throws Exception {
        settingsTab();
        click(R.id.my_information_label);
        Activity setup = AppStart.start(started(main));
        setup.findViewById(R.id.social).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = setup.findViewById(R.id.social_networks_list);
        // Three network rows are expected; row 1 gets a user name.
        AppStart.await(() -> list.getChildCount() == 3);
        ((EditText) list.getChildAt(1).findViewById(R.id.user_name)).setText("dana.demo");
        // Leaving by Back is what sends the edits, so the wait follows it.
        setup.onBackPressed();
        AppStart.await(() -> user("demo").toString().contains("dana.demo"));

        setup.findViewById(R.id.lead_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap on the switch, then Back, must store capture as "1".
        setup.findViewById(R.id.capture_switch).performClick();
        setup.onBackPressed();
        AppStart.await(() -> "1".equals(user("demo").get("capture").getAsString()));
    }

    @Test
    public void setsNotificationsAndTheirEmailAddress() throws Exception {
        settingsTab();
        click(R.id.notifications_label);
        Activity notifications = AppStart.start(started(main));
        assertTrue(notifications instanceof NotificationsActivity);
        TextView email = notifications.findViewById(R.id.email_notifications_indicator_text);
        // The email indicator starts as On for the demo user.
        AppStart.await(() -> main.getString(R.string.on).equals(email.getText().toString()));

        notifications.findViewById(R.id.email_notifications_line_item).performClick();
        Activity emails = AppStart.start(started(notifications));
        assertTrue(emails instanceof NotificationsEmailActivity);
        EditText first = emails.findViewById(R.id.email_address_1);
        // The first address is prefilled from the server before the edits.
        AppStart.await(() -> "demo@example.com".equals(first.getText().toString()));
        set(emails, R.id.email_address_1, "dana@example.com");
        set(emails, R.id.email_address_2, "office@example.com");
        emails.findViewById(R.id.action_save).performClick();
        AppStart.await(() -> user("demo").getAsJsonObject("notification_settings").toString().contains("office@example.com"));
    }

    @Test
    public void aCountryPickedAfterTheScreenTurnsReachesTheSmsNumber() throws Exception {
        settingsTab();
        click(R.id.notifications_label);
        Activity notifications = AppStart.start(started(main));
        notifications.findViewById(R.id.text_notifications_line_item).performClick();
        // Built with a controller rather than AppStart.start so the activity can be recreated
        // below.
        ActivityController<NotificationsSmsActivity> sms = Robolectric.buildActivity(NotificationsSmsActivity.class, started(notifications)).setup();
        // The listener is attached once the screen is ready, so waiting on it avoids clicking too
        // early.
        AppStart.await(() -> sms.get().findViewById(R.id.spinner_countries).hasOnClickListeners());
        // Opens the country picker dialog on the first instance.
        sms.get().findViewById(R.id.spinner_countries).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating simulates turning the screen. The dialog opened before it is still the latest
        // dialog, and picking item 1 in it must update the new instance's field to "+44".
        sms.recreate();
        TextView code = sms.get().findViewById(R.id.spinner_countries);
        AppStart.await(code::hasOnClickListeners);
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals("+44", code.getText().toString());
    }

    @Test
    public void picksATimeZone() throws Exception {
        settingsTab();
        click(R.id.time_zone_label);
        // The automatic setting is toggled before the manual picker is opened.
        click(R.id.auto_time_zone);
        click(R.id.pick_time_zone);
        RecyclerView list = main.findViewById(R.id.timezone_list);
        // Assumes the list shows zones in TimeZone.getAvailableIDs order, so this index is the row
        // to tap.
        int index = java.util.Arrays.asList(java.util.TimeZone.getAvailableIDs()).indexOf("Pacific/Chatham");
        list.scrollToPosition(index);
        // Robolectric does not lay out the scrolled list by itself; without measure and layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppStart.await(() -> "Pacific/Chatham".equals(user("demo").get("timezone").getAsString()));
        // kept at the next start
        AppStart.land();
        assertEquals("Pacific/Chatham", UserManager.getTimezone());
        assertEquals("Pacific/Chatham", user("demo").get("timezone").getAsString());
    }

    @Test
    public void deletesAllSyncedContactsOnceConfirmed() throws Exception {
        settingsTab();
        click(R.id.hide_and_delete_label);
        assertTrue(shown() instanceof HiddenVsDeleteFragment);
        click(R.id.delete_contacts);
        assertTrue(shown() instanceof DeleteContactsFragment);
        click(R.id.delete_contacts_button);
        // The first dialog's Delete leads to a second one that asks for the delete word to be
        // typed before its positive button acts.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        AlertDialog confirm = dialog();
        ((EditText) confirm.findViewById(R.id.delete_password)).setText(main.getString(R.string.delete));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success means the seeded contacts list ends up empty.
        AppStart.await(() -> server.server.seed("contacts").getAsJsonArray("contacts").size() == 0);
    }

    @Test
    public void setsContactsSyncTypeAndDisplayOrder() throws Exception {
        settingsTab();
        click(R.id.sort);
        // Item 1 is last-name order, shown in the row and saved as "Last, First" in the user's
        // custom fields.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals(main.getString(R.string.sort_last_name_order), ((TextView) main.findViewById(R.id.display_order_text)).getText().toString());
        AppStart.await(() -> user("demo").getAsJsonObject("custom_fields").toString().contains("Last, First"));

        click(R.id.sync_type_layout);
        assertTrue(shown() instanceof ContactsSyncTypeFragment);
        click(R.id.sync_later);
        // Confirming Sync later must set the contacts-sync not-now flag.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppConfigManager.getInstance().isContactsSyncNotNow());
    }

    @Test
    public void sharesTheAppAndClearsTheCache() throws Exception {
        settingsTab();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "messenger";
        messenger.activityInfo.name = "Compose";
        // Registers one activity able to take the share intent, so the chooser has a target.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(share, messenger);
        click(R.id.share_app_label);
        // The chooser carries the actual share intent in EXTRA_INTENT; its text must start with
        // the app name.
        Intent sent = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.app_name)));

        click(R.id.clear_cache);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming Clear cache must clear the application's user data.
        assertTrue(shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void showsThePolicies() throws Exception {
        settingsTab();
        click(R.id.terms_conditions_label);
        assertTrue(shown() instanceof PolicyFragment);
        // Back returns to the Settings list before the second policy row is clicked.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.policy_client_label);
        assertTrue(shown() instanceof CompanyPoliciesFragment);
    }

    @Test
    public void quickTipsOpenTheContactsTutorial() throws Exception {
        settingsTab();
        click(R.id.quick_tips);
        Activity tips = AppStart.start(started(main));
        tips.findViewById(R.id.people).performClick();
        // The People tip must start ContactsTutorialActivity.
        assertEquals(ContactsTutorialActivity.class.getName(), started(tips).getComponent().getClassName());
    }

    @Test
    public void feedbackWritesAnEmailToSupport() throws Exception {
        settingsTab();
        click(R.id.settings_feedback);
        Activity feedback = AppStart.start(started(main));
        feedback.findViewById(R.id.feedback_submit).performClick();
        Intent chooser = started(feedback);
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // Only the form of the first recipient is checked, not its value.
        assertTrue(android.util.Patterns.EMAIL_ADDRESS.matcher(email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]).matches());
    }

    @Test
    public void logsOutToTheLauncher() throws Exception {
        settingsTab();
        click(R.id.log_out_label);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out must start the package's launch activity and clear the stored site id.
        assertEquals(main.getPackageManager().getLaunchIntentForPackage(main.getPackageName()).getComponent(),
                started(main).getComponent());
        assertEquals(null, UserManager.getSiteId());
    }

    @Test
    public void deletesTheAccountOnceConfirmed() throws Exception {
        settingsTab();
        click(R.id.delete_account);
        Activity delete = AppStart.start(started(main));
        delete.findViewById(R.id.delete).performClick();
        AlertDialog confirm = dialog();
        ((EditText) confirm.findViewById(R.id.delete_password)).setText(main.getString(R.string.delete));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed deletion opens DeletedAccountActivity and removes demo's seed record.
        assertEquals(DeletedAccountActivity.class.getName(), started(delete).getComponent().getClassName());
        assertEquals(null, user("demo"));
    }

    @Test
    public void debugScreenAddsATestCredit() throws Exception {
        settingsTab();
        click(R.id.debug);
        Activity debug = AppStart.start(started(main));
        // Counts the allowance entries under this key before the tap; the debug button must add
        // exactly one.
        int credits = server.server.seed("media").getAsJsonObject("allowances").getAsJsonArray("1001").size();
        debug.findViewById(R.id.open_credits).performClick();
        AppStart.await(() -> server.server.seed("media").getAsJsonObject("allowances").getAsJsonArray("1001").size() == credits + 1);
    }

    /**
     * A user billed by the site with no free shares left, for whom the billing stand-in
     * owns nothing, is offered the subscriptions.
     */
    @Test
    public void anUnpaidUserIsOfferedTheSubscriptions() throws Exception {
        // Changed before login so the session fetched in settingsTab already carries it.
        user("demo").addProperty("referred_by", ShareManager.INTERNAL);
        settingsTab();
        assertTrue(main.findViewById(R.id.subscriptions_label).isShown());
        click(R.id.subscriptions_label);
        Activity offer = AppStart.start(started(main));
        // The subscriptions row is visible for this user and opens OutOfSharesActivity with the
        // payment description shown.
        assertTrue(offer instanceof OutOfSharesActivity);
        assertTrue(offer.findViewById(R.id.subscription_payment_description).isShown());
    }
}
