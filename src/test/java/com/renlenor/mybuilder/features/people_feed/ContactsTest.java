/*
 * Tests the Contacts tab and the screens it leads to under Robolectric against the stub server.
 * contactsTab lands on the main screen with a stored session and a fake device contacts provider,
 * runs the app's scheduled contacts sync job by hand and opens the tab. syncAll goes further: it
 * passes the sync-all dialogs, runs a pull-to-refresh sync service by hand, and waits on the
 * presenter's private updating flag until the list has settled. Helpers read the list (shown,
 * row), open a contact (detail) and look up contacts on the server (serverContact). Tests confirm
 * dialogs with ok, launch started screens through AppStart and pass results back with
 * receiveResult.
 */
package com.renlenor.mybuilder.features.people_feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.renlenor.mybuilder.features.contacts.ContactDetailActivity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.database.ContactsJobSyncService;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import org.robolectric.android.controller.ServiceController;
import android.content.ContentProvider;
import android.content.ContentValues;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.services.ContactsSyncService;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.people_feed.presenters.ContactsPresenter;
import com.renlenor.mybuilder.data.remote.user_custom_fields.UserCustomField;
import android.app.SearchManager;
import android.content.Intent;
import android.widget.EditText;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailFragment;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailTest;
import com.renlenor.mybuilder.features.contacts.SearchContactActivity;
import com.renlenor.mybuilder.features.hidden_people.HiddenContactsFragment;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.media_list.MediaScreens;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadow.api.Shadow;
import android.os.Parcel;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;
import java.util.Collections;

/** The contacts jobs, from the Contacts tab of the main screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * JUnit needs rule fields to be public. serverContact and the tests read contacts back from
     * this rule's seed data to check what the app sent.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** The phone's own contacts (ContactsContract), as the sync reads them: name, e-mail, phone. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Each entry holds id, display name, e-mail and phone. An empty e-mail or phone produces
         * no data row for that person. The list is static, so tests fill it before the provider is
         * queried.
         */
        public static final List<String[]> people = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The first path segment tells the contacts table apart from the data tables. Contacts
            // rows carry id and name; data rows carry contact id, value and a type.
            String kind = uri.getPathSegments().get(0);
            MatrixCursor cursor = new MatrixCursor(kind.equals("contacts")
                    ? new String[]{"_id", "display_name"} : new String[]{"contact_id", "data1", "data2", "data3"});
            for (String[] p : people) {
                // An e-mail row gets type 1 and a phone row type 2. Example: {7, name, address,
                // number} yields one contacts row, one e-mail row and one phone row, while a
                // person with both empty yields only the contacts row.
                if (kind.equals("contacts")) cursor.addRow(new Object[]{p[0], p[1]});
                else if (uri.getPath().contains("email") && !p[2].isEmpty()) cursor.addRow(new Object[]{p[0], p[2], 1, null});
                else if (uri.getPath().contains("phone") && !p[3].isEmpty()) cursor.addRow(new Object[]{p[0], p[3], 2, null});
            }
            return cursor;
        }

        /**
         * Writes are not supported: they return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's contacts of an earlier test are gone (TestApp empties the app's contacts database). */
    @Before
    public void emptyDeviceContacts() {
        // The list is static, so without this the people one test added would show up in the next.
        DeviceContacts.people.clear();
    }

    /** ButterKnife takes clicks again after a post to the main looper, which an earlier test may have dropped. */
    @Before
    public void takeClicks() throws Exception {
        // The field is static, so it is set on null after being made accessible.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logged in with a stored session; the system has run the sync job the app scheduled at its start. */
    static ContactsFragment contactsTab() throws Exception {
        // Registers the fake provider under the contacts authority, so the sync's ContactsContract
        // queries read DeviceContacts.people.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        UserManager.setUsername("demo");
        MainActivity main = (MainActivity) AppStart.land();
        JobScheduler jobs = App.getInstance().getSystemService(JobScheduler.class);
        // Landing schedules the sync job. It is looked up by its ID and cancelled, so only the run
        // below executes it.
        JobInfo job = jobs.getPendingJob(ContactsSyncService.JOB_UPDATE_ID);
        jobs.cancel(job.getId());
        // The job service is created by Robolectric and onStartJob is called directly, with
        // parameters carrying the pending job's id and extras.
        ContactsJobSyncService sync = Robolectric.buildService(ContactsJobSyncService.class).create().get();
        // the job goes on after onStartJob returns, and tells the system when it is done
        assertTrue(sync.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(),
                null, null, 0, false, false, false, null, null, null)));
        // Completion is read from UserManager; the shadow then confirms that the service reported
        // the job finished.
        AppStart.await(UserManager::isSyncCompleted);
        assertTrue(((ShadowJobService) Shadow.extract(sync)).getIsJobFinished());
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        // Tab 1 shows the contacts, and the fragment is returned once it has a view.
        return MediaScreens.find(main, ContactsFragment.class);
    }

    /**
     * Assumes the latest dialog is an AlertDialog and presses its positive button. It then idles
     * the main looper so the work the click posts has run before the caller goes on.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the list shows, a missing-info flag as "!". */
    static String shown(ContactsFragment contacts) {
        RecyclerView list = contacts.getView().findViewById(R.id.people_feed_recycler_view);
        list.measure(0, 0);
        // Laid out by hand at 480 by 4000 so the rows exist as children without a window. Only
        // laid-out children are read, so rows below that height would be missing from the result.
        list.layout(0, 0, 480, 4000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView name = item.findViewById(R.id.people_feed_item_header);
            // Children without a name header, such as rows of other kinds, are skipped.
            if (name == null) continue;
            names.append(names.length() > 0 ? ", " : "").append(name.getText());
            // Example: rows A and B, with B's missing-info mark visible, give "A, B!".
            if (item.findViewById(R.id.missing_info).getVisibility() == View.VISIBLE) names.append("!");
        }
        return names.toString();
    }

    /** The presenter, polling, has seen a sync at work and not yet its end (at which it reloads the list). */
    static boolean listSawSync(ContactsFragment contacts) {
        try {
            // Reads the fragment's private mPresenter field and the presenter's private isUpdating
            // flag by reflection. If either field is renamed, every caller fails with
            // IllegalStateException.
            java.lang.reflect.Field presenter = ContactsFragment.class.getDeclaredField("mPresenter");
            java.lang.reflect.Field updating = ContactsPresenter.class.getDeclaredField("isUpdating");
            presenter.setAccessible(true);
            updating.setAccessible(true);
            return updating.getBoolean(presenter.get(contacts));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Contacts tab: sync all (confirmed, data policy agreed), then a pull to refresh runs the sync service. */
    public static ContactsFragment syncAll() throws Exception {
        ContactsFragment contacts = contactsTab();
        View root = contacts.getView();
        // The sync choice layout shows while no sync has been chosen yet.
        assertTrue(root.findViewById(R.id.select_sync_layout).isShown());
        root.findViewById(R.id.sync_all).performClick();
        // Two dialogs are confirmed in turn: the sync-all confirmation, then the data policy.
        ok();
        ok();
        // the pending sync job the app scheduled at its start, seen as a sync at work, has ended
        AppStart.await(() -> AppConfigManager.getInstance().isContactsDataPolicyAgreed() && !listSawSync(contacts));
        // The pull to refresh starts ContactsSyncService. Its start intent is taken from the
        // application, and the service is created and given one start command by hand.
        contacts.onRefresh();
        ServiceController<ContactsSyncService> sync = Robolectric.buildService(ContactsSyncService.class,
                shadowOf(App.getInstance()).getNextStartedService()).create().startCommand(0, 1);
        // Both must hold at once: the service has stopped itself and the presenter has seen this
        // sync in progress. Only then is the service destroyed.
        AppStart.await(() -> shadowOf(sync.get()).isStoppedBySelf() && listSawSync(contacts));
        sync.destroy();
        // its reload after this sync, which would otherwise land late, on a later search or tab
        AppStart.await(() -> !listSawSync(contacts) && !shown(contacts).isEmpty());
        return contacts;
    }

    @Test
    public void agreeingToSyncAllStartsTheSync() throws Exception {
        // The same two dialogs as in syncAll, but here only the start of the sync service is
        // checked.
        contactsTab().getView().findViewById(R.id.sync_all).performClick();
        ok();
        ok();
        AppStart.await(() -> {
            // Each poll takes one started-service intent off the queue, so intents of other
            // services are consumed and skipped until the sync service's arrives.
            Intent started = shadowOf(App.getInstance()).getNextStartedService();
            return started != null && ContactsSyncService.class.getName().equals(started.getComponent().getClassName());
        });
    }

    /** A contact handed to another screen (as the external search hands it on) keeps its sent samples, addresses and check. */
    @Test
    public void aContactPassedToAnotherScreenKeepsWhatItCarries() {
        ContactDetail contact = new ContactDetail();
        contact.setSentSamples(new ArrayList<>(Collections.singletonList(600)));
        contact.setAddresses(new ArrayList<>(Collections.singletonList(new ReturnAddressFragment.Address("12 Oak St", null, "84101", "Salt Lake City", "US", "UT"))));
        contact.setAddressVerified("1");
        Parcel parcel = Parcel.obtain();
        contact.writeToParcel(parcel, 0);
        // Writing leaves the parcel position at the end. Rewinding to 0 makes createFromParcel
        // read from the start.
        parcel.setDataPosition(0);
        ContactDetail passed = ContactDetail.CREATOR.createFromParcel(parcel);
        assertEquals(Collections.singletonList(600), passed.getSentSamples());
        assertEquals(contact.getAddresses(), passed.getAddresses());
        // The verified flag was set from the string "1" and reads back as true after the round
        // trip.
        assertTrue(passed.isAddressVerified());
    }

    @Test
    public void aContactPickedAndPutBackIsNotSynced() throws Exception {
        // Only the logged-in state from contactsTab is needed; the selection screen is built
        // directly.
        contactsTab();
        ContactsSelectActivity select = Robolectric.buildActivity(ContactsSelectActivity.class).setup().get();
        ContactsSelectViewModel model = androidx.lifecycle.ViewModelProviders.of(select).get(ContactsSelectViewModel.class);
        model.addUser("7");
        model.addUser("8");
        // Example: ids 7 and 8 are added and 7 is removed, so only 8 remains in the result's sync
        // IDs. The result intent is read without finishing the screen.
        model.deleteUser("7", null);
        assertEquals(java.util.Collections.singletonList("8"),
                shadowOf(select).getResultIntent().getStringArrayListExtra(ContactsSelectActivity.EXTRA_SYNC_IDS));
    }

    @Test
    public void syncAllBringsTheDeviceAndServerContactsIntoTheList() throws Exception {
        // The first device contact has both an e-mail and a phone; the second has neither.
        DeviceContacts.people.add(new String[]{"7", "Dana Evans", "dana@example.com", "555-0107"});
        DeviceContacts.people.add(new String[]{"8", "Eve Ford", "", ""});
        ContactsFragment contacts = syncAll();
        // Server and device contacts appear together in this order. Only the device contact with
        // no e-mail and no phone is flagged as missing info.
        AppStart.await(() -> shown(contacts).equals("Alice Hart, Bob Cole, Carla Diaz, Dana Evans, Eve Ford!"));
    }

    @Test
    public void syncWithNoDeviceContactsBringsTheServerContacts() throws Exception {
        // With no device contacts, only the three server contacts are listed, and none is flagged.
        assertEquals("Alice Hart, Bob Cole, Carla Diaz", shown(syncAll()));
    }

    /** Taps the contact of that name in the list and opens the detail screen the list starts. */
    public static ContactDetailActivity detail(ContactsFragment contacts, String name) throws Exception {
        RecyclerView list = contacts.getView().findViewById(R.id.people_feed_recycler_view);
        // Called only for its layout, so the list's children exist before they are scanned.
        shown(contacts);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.people_feed_item_header);
            if (header != null && header.getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        // The row starts the detail screen for a result. That intent is started by hand, and the
        // method returns once the detail screen shows the tapped name.
        ContactDetailActivity detail = (ContactDetailActivity) AppStart.start(
                shadowOf(contacts.getActivity()).getNextStartedActivityForResult().intent);
        AppStart.await(() -> ((TextView) detail.findViewById(R.id.detail_contact_name)).getText().toString().equals(name));
        return detail;
    }

    static JsonObject serverContact(StubServerRule server, String id) {
        // Scans the seed's contacts array on every call and returns the live object, so polling
        // sees later server changes. Returns null once the contact is removed.
        for (JsonElement c : server.server.seed("contacts").getAsJsonArray("contacts"))
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        return null;
    }

    @Test
    public void listShowsHotAndColdTabsAndSearchesByName() throws Exception {
        ContactsFragment contacts = syncAll();
        TabLayout tabs = contacts.getView().findViewById(R.id.people_feed_tab_layout);
        assertTrue(tabs.isShown());
        // Tab 1 holds only the hot contact, tab 2 only the cold one, and tab 0 all of them.
        tabs.getTabAt(1).select();
        AppStart.await(() -> shown(contacts).equals("Alice Hart"));
        tabs.getTabAt(2).select();
        AppStart.await(() -> shown(contacts).equals("Carla Diaz"));
        tabs.getTabAt(0).select();
        // the tab's list first: its query shares the presenter's search arguments with the search's
        AppStart.await(() -> shown(contacts).contains("Alice Hart") && shown(contacts).contains("Carla Diaz"));
        Toolbar toolbar = contacts.getView().findViewById(R.id.people_feed_toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // A query matching no name shows the search empty view; a partial name then narrows the
        // list to a single contact.
        search.setQuery("zzz", false);
        AppStart.await(() -> contacts.getView().findViewById(R.id.people_feed_search_empty).getVisibility() == View.VISIBLE);
        search.setQuery("co", false);
        AppStart.await(() -> shown(contacts).equals("Bob Cole"));
    }

    @Test
    public void tappingAContactShowsItsDetails() throws Exception {
        ContactDetailActivity detail = detail(syncAll(), "Alice Hart");
        ListView emails = detail.findViewById(R.id.detail_email_list);
        // The tapped contact has one e-mail and no missing-info mark.
        assertEquals(1, emails.getAdapter().getCount());
        assertFalse(detail.findViewById(R.id.missing_info).isShown());
    }

    @Test
    public void detailMarksHotOrColdHidesAndDeletesAContact() throws Exception {
        ContactDetailActivity detail = detail(syncAll(), "Bob Cole");
        // Each action is checked on the server: hot sets the folders to Hot, hide adds Hidden, and
        // delete removes the contact and closes the screen. Hide and delete each need a
        // confirmation.
        detail.findViewById(R.id.hot_button).performClick();
        AppStart.await(() -> serverContact(server, "102").get("folders").getAsString().equals("Hot"));
        Toolbar toolbar = detail.findViewById(R.id.main_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_hide, 0);
        ok();
        AppStart.await(() -> serverContact(server, "102").get("folders").getAsString().contains("Hidden"));
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ok();
        AppStart.await(() -> serverContact(server, "102") == null && detail.isFinishing());
    }

    @Test
    public void notesAreSavedToTheContact() throws Exception {
        ContactDetailActivity detail = detail(syncAll(), "Carla Diaz");
        detail.findViewById(R.id.notes_button).performClick();
        // The notes button starts the notes screen, which closes once saved. The note text is then
        // on the server contact.
        Activity notes = AppStart.start(AppStart.started(detail));
        ((TextView) notes.findViewById(R.id.contact_detail_notes_value)).setText("Call back in May");
        notes.findViewById(R.id.save_notes).performClick();
        AppStart.await(() -> notes.isFinishing());
        assertEquals("Call back in May", serverContact(server, "103").get("notes").getAsString());
    }

    /** The shown row of the list whose name is that text, or null. */
    static View row(RecyclerView list, String name) {
        // Same manual layout as in shown. Matches the text anywhere in the row, not only in the
        // name header.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MediaScreens.shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theFeedButtonShowsTheContactsOwnActivity() throws Exception {
        ContactDetailActivity detail = detail(syncAll(), "Alice Hart");
        // The feed button opens a feed for this contact only, with its two messages.
        detail.findViewById(R.id.feed).performClick();
        Activity feed = AppStart.start(AppStart.started(detail));
        RecyclerView list = feed.findViewById(R.id.news_feed_recycler_view);
        AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, "Alice Hart viewed") != null);
    }

    @Test
    public void sharingMediaWithAContactOpensTheAssetForThatContact() throws Exception {
        // The market and media language a logged-in user would have stored are set before the
        // library opens from the contact.
        AppConfigManager.MARKET_ID("1");
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
        ContactDetailActivity detail = detail(syncAll(), "Alice Hart");
        detail.findViewById(R.id.share_with_contact).performClick();
        Activity library = AppStart.start(AppStart.started(detail));
        RecyclerView sections = MediaScreens.find((androidx.fragment.app.FragmentActivity) library, MediaFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // next counts polls. Each poll that does not yet see the asset scrolls to the next
        // position, wrapping by the item count, so off-screen sections get bound in turn. Example:
        // with 5 sections it visits 0, 1, 2, 3, 4, 0 and so on.
        int[] next = {0};
        MediaScreens.await(() -> {
            if (MediaScreens.shows(sections, "Product guide")) return true;
            if (sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0)
                sections.scrollToPosition(next[0]++ % sections.getAdapter().getItemCount());
            return false;
        });
        ((View) MediaScreens.view(sections, "Product guide").getParent()).performClick();
        // The asset's row starts the asset detail screen with the contact's id. That id must
        // resolve in the local contacts database to the contact the share started from.
        Intent asset = AppStart.started(library);
        assertEquals(AssetDetailActivity.class.getName(), asset.getComponent().getClassName());
        String contactId = asset.getStringExtra(AssetDetailActivity.ARGS_CONTACT_ID);
        assertEquals("Alice Hart", ContactsDbHelper.getContactById(contactId).getFullName());
    }

    @Test
    public void hiddenPeopleFromSettingsHidesAndUnhidesAContact() throws Exception {
        // This is the main screen that syncAll left on the Contacts tab. Tab 4 leads through
        // hide-and-delete to the hidden people list.
        MainActivity main = (MainActivity) syncAll().getActivity();
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        AppStart.await(() -> main.findViewById(R.id.hide_and_delete_label) != null);
        main.findViewById(R.id.hide_and_delete_label).performClick();
        AppStart.await(() -> main.findViewById(R.id.hide_contacts) != null);
        main.findViewById(R.id.hide_contacts).performClick();
        HiddenContactsFragment hidden = MediaScreens.find(main, HiddenContactsFragment.class);
        AppStart.await(() -> hidden.getView() != null);
        Toolbar toolbar = hidden.getView().findViewById(R.id.main_toolbar);
        AppStart.await(() -> toolbar.getMenu().findItem(R.id.action_add) != null);
        // The add action starts a contact picker for hiding, which is launched by hand.
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);

        Activity toHide = AppStart.start(AppStart.started(main));
        RecyclerView people = toHide.findViewById(R.id.people_feed_recycler_view);
        AppStart.await(() -> row(people, "Bob Cole") != null);
        // Checking the box, hiding and confirming puts Hidden into the server contact's folders.
        row(people, "Bob Cole").findViewById(R.id.check_box).performClick();
        toHide.findViewById(R.id.action_hide).performClick();
        ok();
        AppStart.await(() -> serverContact(server, "102").get("folders").getAsString().contains("Hidden"));

        // Back in the hidden list the contact now shows. Tapping it and confirming unhides it on
        // the server and removes it from the list.
        RecyclerView list = hidden.getView().findViewById(R.id.people_feed_recycler_view);
        AppStart.await(() -> row(list, "Bob Cole") != null);
        row(list, "Bob Cole").performClick();
        ok();
        AppStart.await(() -> !serverContact(server, "102").get("folders").getAsString().contains("Hidden")
                && row(list, "Bob Cole") == null);
    }

    /** The external contact search, started with a search intent as the system does. */
    @Test
    public void externalSearchFindsAContactToEditAndPick() throws Exception {
        contactsTab();
        // Built the way the system builds it, with the search action. Each launch copies this base
        // intent and adds its own query.
        Intent search = new Intent(App.getInstance(), SearchContactActivity.class).setAction(Intent.ACTION_SEARCH);
        ActivityController<SearchContactActivity> screen = Robolectric.buildActivity(SearchContactActivity.class,
                new Intent(search).putExtra(SearchManager.QUERY, "zzz")).setup();
        Activity activity = screen.get();
        RecyclerView found = activity.findViewById(R.id.rvContacts);
        AppStart.await(() -> found.getAdapter() != null && !activity.findViewById(R.id.vLoading).isShown());
        // No contact matches the first query.
        assertEquals(0, found.getAdapter().getItemCount());

        // A new search intent to the same running screen runs the search again and finds one
        // contact.
        screen.newIntent(new Intent(search).putExtra(SearchManager.QUERY, "bob"));
        AppStart.await(() -> found.getAdapter().getItemCount() == 1 && row(found, "Bob Cole") != null);
        row(found, "Bob Cole").performClick();
        AppStart.await(() -> activity.findViewById(R.id.bEdit) != null && activity.findViewById(R.id.bEdit).isShown());
        assertEquals("Bob Cole", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        // Editing the e-mail and saving sends it to the server and shows the save button. Tapping
        // that button closes the screen with the contact in its result.
        activity.findViewById(R.id.bEdit).performClick();
        AppStart.await(() -> activity.findViewById(R.id.etEmail) != null);
        ((EditText) activity.findViewById(R.id.etEmail)).setText("bob@example.com");
        activity.findViewById(R.id.action_save).performClick();
        AppStart.await(() -> serverContact(server, "102").get("email").getAsString().equals("bob@example.com")
                && activity.findViewById(R.id.bSave) != null);
        activity.findViewById(R.id.bSave).performClick();
        AppStart.await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("args_contact"));
    }

    @Test
    public void anAssetSharedByEmailGoesToTheContactPickedInThePicker() throws Exception {
        AppConfigManager.MARKET_ID("1");
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
        MainActivity main = (MainActivity) syncAll().getActivity();
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(0).performClick();
        AssetDetailFragment asset = AssetDetailTest.open(main, "Product guide");
        asset.getView().findViewById(R.id.detail_email_share_layout).performClick();
        // Sharing by e-mail starts a share screen, which in turn starts the contact picker; both
        // are launched by hand.
        Activity share = AppStart.start(AppStart.started(main));
        Intent pick = AppStart.started(share);
        Activity picker = AppStart.start(pick);
        ContactsFragment list = MediaScreens.find((androidx.fragment.app.FragmentActivity) picker, ContactsFragment.class);
        AppStart.await(() -> list.getView() != null && shown(list).contains("Carla Diaz"));
        row(list.getView().findViewById(R.id.people_feed_recycler_view), "Carla Diaz").performClick();
        AppStart.await(picker::isFinishing);

        // The picker's result is passed back to the share screen, which then shows a dialog
        // holding the picked contact's name and e-mail.
        shadowOf(share).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.await(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().contains("Carla Diaz \n carla@example.com");
        });
    }

    /** A "tag contacts" launch step: the contacts it opens hand on to sorting them by swiping. */
    @Test
    public void theTagContactsStepSortsTheContactsBySwiping() throws Exception {
        // The fourth launch container of the site seed gets a new tag-contacts step placed before
        // its existing steps. The change is made before syncAll logs in.
        JsonObject ready = server.server.seed("site").getAsJsonArray("launch_step_containers").get(3).getAsJsonObject();
        JsonArray steps = new JsonArray();
        steps.add(new JsonParser().parse("{\"id\": \"40\", \"slug\": \"tag_contacts\", \"title\": \"Sort your contacts\","
                + " \"description\": \"\", \"button_text\": \"Sort\", \"action_data\": \"\"}"));
        steps.addAll(ready.getAsJsonArray("launch_steps"));
        ready.add("launch_steps", steps);
        MainActivity main = (MainActivity) syncAll().getActivity();
        // the user's launch steps, as the log in stores them
        App.getDataManager().addObject(App.getApiManager().getApiService().getLaunchContainers().blockingFirst());
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        // Tab 4 shows the next step button, which starts the checklist screen.
        AppStart.await(() -> main.findViewById(R.id.next_step) != null && main.findViewById(R.id.next_step).isShown());
        main.findViewById(R.id.next_step).performClick();
        Activity checklist = AppStart.start(AppStart.started(main));
        RecyclerView details = checklist.findViewById(R.id.recycler_view_details);
        // The new step shows at adapter position 3 of the checklist details, and its main button
        // starts the contacts screen.
        AppStart.await(() -> details.findViewHolderForAdapterPosition(3) != null
                && MediaScreens.shows(details.findViewHolderForAdapterPosition(3).itemView, "Sort your contacts"));
        details.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.step_button_main).performClick();

        Intent tag = AppStart.started(checklist);
        Activity contacts = AppStart.start(tag);
        // The contacts screen finishes by itself. Its result goes back to the checklist, which
        // then starts the swipe screen.
        AppStart.await(contacts::isFinishing);
        shadowOf(checklist).receiveResult(tag, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        Activity swipe = AppStart.start(AppStart.started(checklist));
        AppStart.await(() -> MediaScreens.shows(swipe.findViewById(R.id.swipe_people), "Bob Cole"));
        // The right arrow marks the shown contact hot on the server.
        swipe.findViewById(R.id.right_arrow).performClick();
        AppStart.await(() -> serverContact(server, "102").get("folders").getAsString().equals("Hot"));
    }

    @Test
    public void externalSearchAddsANewContact() throws Exception {
        contactsTab();
        // the user's custom fields (personal websites), as the log in stores them
        for (UserCustomField field : App.getApiManager().getApiService().getCustomFields().blockingFirst().getUserCustomFields())
            AppConfigManager.set(field.getName(), field.getValue());
        // The custom fields were stored just before. This screen is built without the search
        // action, so it opens with no query.
        Activity activity = Robolectric.buildActivity(SearchContactActivity.class,
                new Intent(App.getInstance(), SearchContactActivity.class)).setup().get();
        activity.findViewById(R.id.bAdd).performClick();
        AppStart.await(() -> activity.findViewById(R.id.etFirstName) != null);
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Gina");
        ((EditText) activity.findViewById(R.id.etLastName)).setText("Hall");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("gina@example.com");
        // Saving adds the contact on the server and shows it under its full name with a save
        // button.
        activity.findViewById(R.id.action_save).performClick();
        AppStart.await(() -> activity.findViewById(R.id.bSave) != null && activity.findViewById(R.id.bSave).isShown());
        assertEquals("Gina Hall", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        boolean added = false;
        // String.valueOf gives the JSON text, so string values are compared with their quotes, and
        // a missing field reads as "null" instead of failing. Any one matching contact sets added.
        for (JsonElement c : server.server.seed("contacts").getAsJsonArray("contacts"))
            added |= String.valueOf(c.getAsJsonObject().get("first_name")).equals("\"Gina\"")
                    && String.valueOf(c.getAsJsonObject().get("email")).equals("\"gina@example.com\"");
        assertTrue(added);
    }

    @Test
    public void theQuickTipOnSwipingShowsAndCloses() throws Exception {
        MainActivity main = (MainActivity) contactsTab().getActivity();
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        // Tab 4 shows the quick tips entry. The tips screen and the swipe tip screen are each
        // started by hand.
        AppStart.await(() -> main.findViewById(R.id.quick_tips) != null && main.findViewById(R.id.quick_tips).isShown());
        main.findViewById(R.id.quick_tips).performClick();
        Activity tips = AppStart.start(AppStart.started(main));
        tips.findViewById(R.id.swipe).performClick();
        Activity tip = AppStart.start(AppStart.started(tips));
        // The tip's title is the swipe action string passed through the app's translation.
        assertEquals(com.renlenor.mybuilder.data.managers.LocalizationManager.translate(tip.getString(R.string.swipe_action)),
                ((TextView) tip.findViewById(R.id.title)).getText().toString());
        tip.findViewById(R.id.got_it_button).performClick();
        // Got it closes the tip screen.
        assertTrue(tip.isFinishing());
    }
}
