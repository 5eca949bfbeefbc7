/*
 * Robolectric tests that drive the drip screens against a stub server and then check the campaigns
 * held in the server's "contacts" seed. Each test starts from the main screen or from synced
 * contacts and follows every started activity by hand through `started` and `start`. `newCampaign`
 * and `pick` run in that order. `newCampaign` adds its main screen to `mains`, so
 * `closeMainScreens` destroys it after the test. `pick` stores the picker request in
 * `pickRequest`, which the test must hand back through `receiveResult` so the campaign screen gets
 * the picked address. The seed holds one campaign beforehand, so a new one shows up at index 1.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import static com.renlenor.mybuilder.features.media_list.MediaScreens.await;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.shows;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailTest;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsFragment;
import com.renlenor.mybuilder.features.people_feed.ContactsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A drip's messages, a campaign started for a contact from a drip asset, a contact's campaigns stopped. */
@RunWith(RobolectricTestRunner.class)
public class DripsTest {

    /**
     * Gives each test its own stub server, whose seeds the assertions read back through
     * server.server.seed.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void emptyDeviceContacts() {
        // ContactsTest's setup is an instance method, so it runs on a fresh instance; the
        // phone-only test later adds to ContactsTest.DeviceContacts.people on top of what it
        // leaves.
        new ContactsTest().emptyDeviceContacts();
    }

    /**
     * Set by pick and read when a test hands the picker's result back; receiveResult matches it
     * against the request the campaign screen started for a result.
     */
    private Intent pickRequest;
    /**
     * Every main screen a test opens, so that each one can be destroyed after the test.
     */
    private final List<Activity> mains = new ArrayList<>();

    /** A main screen left running (with an asset's detail in it) would still take the app's router broadcasts in later tests. */
    @After
    public void closeMainScreens() {
        // callActivityOnDestroy runs onDestroy through the instrumentation, which is enough to end
        // the screen's broadcast handling.
        for (Activity main : mains) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }

    /**
     * Read live from the stub server on each call, so it sees whatever the app has sent so far.
     */
    private JsonArray campaigns() {
        return server.server.seed("contacts").getAsJsonArray("campaigns");
    }

    /** The list of a pager's page, once it shows that many rows. */
    private static RecyclerView page(FragmentActivity screen, int index, int rows) {
        // instantiateItem returns the fragment the adapter holds or creates for that index; the
        // pager is looked up twice, once for its adapter and once as the container argument.
        Fragment page = (Fragment) ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter()
                .instantiateItem(screen.findViewById(R.id.viewpager), index);
        // The fragment's view can still be missing right after instantiateItem returns.
        await(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Waiting for the exact row count (5 for a drip's messages, 1 for a running campaign)
        // ensures the page's data has loaded before any row is read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row at that position, the list laid out in full. */
    private static View row(RecyclerView list, int position) {
        // Runs pending main-looper work first, so adapter updates are applied before the layout
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact 1000 by 4000 pixel specs give the list enough room to bind the rows these tests
        // read, so findViewHolderForAdapterPosition finds a holder for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // A position that was not laid out gives a null holder, and this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen of that type the app has started, started in turn. */
    private static Activity started(Activity from, Class<?> type) {
        // A one-element array lets the lambda keep the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains the started-activity queue until an intent names the wanted class; intents
            // for other screens, such as tutorials, are consumed and skipped.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        // MediaScreens.start builds the activity from the intent that was found.
        return start(found[0]);
    }

    /** The contacts synced, the drip asset's e-mail action opens the new campaign screen. */
    private Activity newCampaign() throws Exception {
        // syncAll ends on the contacts section of a main screen; tab 0 is then clicked to reach
        // the section that holds the drip asset.
        ContactsFragment contacts = ContactsTest.syncAll();
        MainActivity main = (MainActivity) contacts.getActivity();
        mains.add(main);
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(0).performClick();
        // The e-mail share entry in the "Welcome series" detail is what starts the campaign
        // screen.
        AssetDetailTest.open(main, "Welcome series").getView().findViewById(R.id.detail_email_share_layout).performClick();
        Activity add = started(main, AddCampaignActivity.class);
        // The asset's title on the campaign screen shows that the screen has received the drip.
        await(() -> shows(add.findViewById(android.R.id.content), "Welcome series"));
        return add;
    }

    /** Picks the contact of that name in the contact picker the campaign screen opens: the dialog of its addresses. */
    private Activity pick(Activity add, String name) throws Exception {
        // The add-person button starts the picker for a result, so the request is taken from the
        // for-result queue.
        add.findViewById(R.id.drip_add_person).performClick();
        pickRequest = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = start(pickRequest);
        RecyclerView list = picker.findViewById(R.id.people_feed_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure(0, 0) uses unspecified specs; the explicit 480 by 4000 layout then creates the
        // child rows that the loop reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Clicks every row whose header equals the name, so a name that appears twice would be
        // clicked twice.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.people_feed_item_header);
            if (header != null && header.getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        // The click opens a dialog about the contact's addresses; for a contact without an e-mail
        // address it shows the no-info text instead.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return picker;
    }

    /**
     * The asset's fab opens the drip list, where page 0 lists e-mails and the tab at 1 lists SMS,
     * five rows each; tapping SMS row 1 opens the message viewer.
     */
    @Test
    public void aDripAssetListsItsMessagesByEmailAndSmsAndATapShowsTheMessage() throws Exception {
        MainActivity main = AppStart.mainScreen();
        mains.add(main);
        AssetDetailTest.open(main, "Welcome series").getView().findViewById(R.id.fab).performClick();
        FragmentActivity drips = (FragmentActivity) started(main, DripListActivity.class);
        RecyclerView emails = page(drips, 0, 5);
        assertEquals("Getting started", ((TextView) row(emails, 1).findViewById(R.id.drip_category_title)).getText().toString());

        ((TabLayout) drips.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        row(page(drips, 1, 5), 1).performClick();
        // The message screen is started for a result, so it is taken from
        // getNextStartedActivityForResult rather than the plain queue that started drains.
        FragmentActivity message = (FragmentActivity) start(shadowOf(drips).getNextStartedActivityForResult().intent);
        ViewPager pages = message.findViewById(R.id.viewpager);
        // The viewer opens on the tapped row's position, 1.
        assertEquals(1, pages.getCurrentItem());
        Fragment shown = (Fragment) pages.getAdapter().instantiateItem(pages, 1);
        await(() -> shown.getView() != null && shows(shown.getView(), "Three tips to get started."));
    }

    /**
     * Picks item 0 of Alice Hart's address dialog, returns the picker's result with RESULT_OK and
     * taps Start; the new campaign must name contact "101" and be active.
     */
    @Test
    public void aCampaignStartedFromADripAssetRunsForThePickedContactsAddress() throws Exception {
        Activity add = newCampaign();
        Activity picker = pick(add, "Alice Hart");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Without this call the campaign screen never learns of the pick, because the picker was
        // started by hand.
        shadowOf(add).receiveResult(pickRequest, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        shadowOf(add).clickMenuItem(R.id.action_start);
        await(add::isFinishing);
        // Index 1 is the campaign added after the single seeded one.
        JsonObject campaign = campaigns().get(1).getAsJsonObject();
        assertEquals("101", campaign.getAsJsonObject("recipient").get("contact_id").getAsString());
        assertTrue(campaign.get("active").getAsBoolean());
    }

    /** A contact only on the phone is sent to the server first; the campaign then runs for the address picked for it. */
    @Test
    public void aCampaignForAContactOnlyOnThePhoneRunsOnceTheContactIsSent() throws Exception {
        // Adds a contact known only to the phone, carrying the e-mail address that the test later
        // looks for on the server.
        ContactsTest.DeviceContacts.people.add(new String[]{"7", "Dana Evans", "dana@example.com", ""});
        Activity add = newCampaign();
        Activity picker = pick(add, "Dana Evans");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        RecyclerView recipients = add.findViewById(R.id.drip_sendto_edittext);
        // Waits until the picked address shows as the only recipient before Start is tapped.
        await(() -> recipients.getAdapter().getItemCount() == 1);
        shadowOf(add).clickMenuItem(R.id.action_start);
        await(add::isFinishing);
        JsonArray contacts = server.server.seed("contacts").getAsJsonArray("contacts");
        // The server appends the contact it receives, so it is the last entry of the contacts
        // array.
        JsonObject dana = contacts.get(contacts.size() - 1).getAsJsonObject();
        assertEquals("dana@example.com", dana.get("email").getAsString());
        // The campaign is awaited rather than read at once; its recipient must carry the id the
        // server gave the new contact.
        await(() -> campaigns().size() == 2);
        assertEquals(dana.get("id"), campaigns().get(1).getAsJsonObject().getAsJsonObject("recipient").get("contact_id"));
    }

    /**
     * Bob Cole's dialog shows the no-info text; after it is dismissed, Start must still show a
     * dialog and must add no campaign.
     */
    @Test
    public void aContactWithNoEmailAddressCannotBePickedSoNoCampaignStarts() throws Exception {
        Activity add = newCampaign();
        pick(add, "Bob Cole");
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.contacts_dialog_no_info)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(add).clickMenuItem(R.id.action_start);
        // The latest dialog here is whatever Start showed; the seed's count staying at 1 confirms
        // that nothing was sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, campaigns().size());
    }

    /**
     * Carla Diaz's detail lists her running campaign; opening it and confirming through the
     * dialog's positive button must end the screen and deactivate the campaign.
     */
    @Test
    public void aContactsCampaignsListItsRunningDripWhichCanBeStopped() throws Exception {
        ContactsFragment contacts = ContactsTest.syncAll();
        mains.add(contacts.getActivity());
        Activity detail = ContactsTest.detail(contacts, "Carla Diaz");
        // The campaigns entry gets its click listener only after the detail has loaded, so an
        // earlier click would do nothing.
        await(() -> detail.findViewById(R.id.drips_campaigns).hasOnClickListeners());
        detail.findViewById(R.id.drips_campaigns).performClick();
        FragmentActivity list = (FragmentActivity) started(detail, CampaignsActivity.class);
        RecyclerView running = page(list, 0, 1);
        assertTrue(shows(running, "Welcome series"));
        // The running campaign's row opens the same AddCampaignActivity, which then shows the
        // drip_confirm button.
        row(running, 0).performClick();
        Activity campaign = started(list, AddCampaignActivity.class);
        await(() -> campaign.findViewById(R.id.drip_confirm).isShown());
        campaign.findViewById(R.id.drip_confirm).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(campaign::isFinishing);
        // The seeded campaign at index 0 is the one that was stopped.
        assertEquals(false, campaigns().get(0).getAsJsonObject().get("active").getAsBoolean());
    }
}
