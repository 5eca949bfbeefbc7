package com.renlenor.mybuilder.features.samples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;
import com.renlenor.mybuilder.helpers.EditAddressActivity;
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel;
import androidx.lifecycle.ViewModelProviders;
import static org.junit.Assert.assertTrue;

import static com.renlenor.mybuilder.features.media_list.MediaScreens.find;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.shows;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailFragment;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.people_feed.ContactsFragment;

import android.Manifest;
import android.os.Looper;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import com.renlenor.mybuilder.data.database.ContactsJobSyncService;
import org.robolectric.shadows.ShadowDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.services.ContactsSyncService;
import com.renlenor.mybuilder.features.people_feed.ContactsTest;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import androidx.appcompat.app.AlertDialog;

/** A sample sent from its asset's details, credits, payment and address checks. */
@RunWith(RobolectricTestRunner.class)
public class SendSampleTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * A sample asset opens its send screen with its cost and the user's credits and a
     * preview of the campaign it starts; with no recipient the review is refused. From the contact picker a contact without an address is refused, one with an address
     * has it checked (the suggested form is taken), joins the order and takes a credit; the order,
     * free with credits, is placed and the success screen shows.
     */
    @Test
    public void aSampleIsSentWithACreditToAContactWhoseAddressIsChecked() throws Exception {
        FragmentActivity send = sendSampleScreen("Shake sample pack");
        View screen = send.getWindow().getDecorView();
        await(() -> shows(screen, "1 credit Or $4.00") && "2".equals(text(screen, R.id.credit_count)));
        send.findViewById(R.id.drip_preview).performClick();
        DripPreviewFragment preview = find(send, DripPreviewFragment.class);
        await(() -> shows(preview.getView(), "Welcome series"));
        send.onBackPressed();
        await(() -> send.findViewById(R.id.review_button) != null && send.findViewById(R.id.review_button).performClick());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        ShadowAlertDialog.getLatestDialog().dismiss();
        ContactsFragment picker = syncedPicker(send);
        await(() -> clickText(picker.getView(), "Carla Diaz"));
        await(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("Address, City, State select, Zip postal code, Country", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowAlertDialog.getLatestDialog().dismiss();
        ReviewSampleFragment review = reviewForAlice(send, picker);
        assertEquals("1", ((TextView) review.requireView().findViewById(R.id.credits_count)).getText().toString());
        await(() -> "$0.00".contentEquals(((TextView) review.requireView().findViewById(R.id.total_count)).getText()));
        review.requireView().findViewById(R.id.place_order_button).performClick();
        find(send, SuccessSampleFragment.class);
        JsonObject order = server.server.seed("samples").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("101 600", order.get("contact_id").getAsString() + " " + order.get("asset_id").getAsString());
    }

    /**
     * A card payment: with no credits left the order costs the sample, shipping and tax; the
     * card is chosen on the payment stand-in's screens, which add no card, so the order can't be placed.
     */
    @Test
    public void withoutCreditsTheOrderNeedsACardWhichThePaymentScreensCantAdd() throws Exception {
        for (JsonElement credit : server.server.seed("media").getAsJsonObject("allowances").getAsJsonArray("1001"))
            credit.getAsJsonObject().getAsJsonObject("allowance").addProperty("status", "used");
        FragmentActivity send = sendSampleScreen("Shake sample pack");
        ReviewSampleFragment review = reviewForAlice(send, syncedPicker(send));
        await(() -> "$5.94".contentEquals(((TextView) review.requireView().findViewById(R.id.total_count)).getText()));
        View placeOrder = review.requireView().findViewById(R.id.place_order_button);
        assertEquals(0.25f, placeOrder.getAlpha(), 0);
        await(() -> review.requireView().findViewById(R.id.card_select_or_add).performClick());
        CustomPaymentMethodsActivity methods = started(send, CustomPaymentMethodsActivity.class);
        methods.findViewById(R.id.payment_methods_add_payment_container).performClick();
        CustomAddSourceActivity addCard = started(methods, CustomAddSourceActivity.class);
        shadowOf(addCard).clickMenuItem(R.id.action_save);
        assertTrue(shows(addCard.getWindow().getDecorView(), "Payments are not available: the card was not added."));
        shadowOf(methods).clickMenuItem(R.id.action_save);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(methods).getResultCode());
        shadowOf(send).receiveResult(methods.getIntent(), Activity.RESULT_CANCELED, null);
        placeOrder.performClick();
        assertEquals(0.25f, placeOrder.getAlpha(), 0);
        assertEquals(0, server.server.seed("samples").getAsJsonArray("orders").size());
    }

    /**
     * An address the check can't verify (no house number) is edited on the edit-address screen
     * and taken; the contact joins the order with it and the server keeps it, with her phone numbers
     * where they were. With no credits left she is priced as a US contact (the edit wrote her country
     * as "United States").
     */
    @Test
    public void anAddressTheCheckCantVerifyIsEditedBeforeTheContactJoins() throws Exception {
        for (JsonElement credit : server.server.seed("media").getAsJsonObject("allowances").getAsJsonArray("1001"))
            credit.getAsJsonObject().getAsJsonObject("allowance").addProperty("status", "used");
        for (JsonElement c : server.server.seed("contacts").getAsJsonArray("contacts"))
            if (c.getAsJsonObject().get("id").getAsString().equals("101")) c.getAsJsonObject().addProperty("address", "Oak Street");
        FragmentActivity send = sendSampleScreen("Shake sample pack");
        ContactsFragment picker = syncedPicker(send);
        await(() -> clickText(picker.getView(), "Alice Hart"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        VerifyInfoFragment info = find(send, VerifyInfoFragment.class);
        info.requireView().findViewById(R.id.llSelectedAddressContainer).performClick();
        Intent editing = shadowOf(send).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = (EditAddressActivity) AppStart.start(editing);
        ((TextView) edit.findViewById(R.id.address_primary)).setText("12 Oak Street");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        shadowOf(send).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        shadowOf(send).clickMenuItem(R.id.action_save);
        await(() -> "1".equals(text(send.getWindow().getDecorView(), R.id.quantity_count)));
        for (JsonElement c : server.server.seed("contacts").getAsJsonArray("contacts"))
            if (c.getAsJsonObject().get("id").getAsString().equals("101")) {
                JsonObject alice = c.getAsJsonObject();
                assertEquals("12 Oak Street 5550102030 ", alice.get("address").getAsString().trim() + " " + alice.get("phone").getAsString() + " " + alice.get("phone2").getAsString());
            }
        send.findViewById(R.id.review_button).performClick();
        ReviewSampleFragment review = find(send, ReviewSampleFragment.class);
        await(() -> "$5.94".contentEquals(((TextView) review.requireView().findViewById(R.id.total_count)).getText()));
    }

    /**
     * The address check and the shipping rule: an address with a wrong zip code is refused with the
     * server's reason; a sample that isn't shipped to the contact's state is refused once the address
     * is taken. Neither contact joins the order.
     */
    @Test
    public void aWrongZipAndAStateTheSampleIsNotShippedToAreRefused() throws Exception {
        for (JsonElement c : server.server.seed("contacts").getAsJsonArray("contacts")) {
            JsonObject contact = c.getAsJsonObject();
            if (contact.get("id").getAsString().equals("101")) contact.addProperty("state", "UT");
            if (contact.get("id").getAsString().equals("103")) {
                for (String[] field : new String[][]{{"address", "3 Pine Road"}, {"city", "Springfield"}, {"state", "IL"}, {"zip", "627"}, {"country", "US"}})
                    contact.addProperty(field[0], field[1]);
            }
        }
        FragmentActivity send = sendSampleScreen("Tea sample pack");
        ContactsFragment picker = syncedPicker(send);
        await(() -> clickText(picker.getView(), "Carla Diaz"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The state or zip code is not valid: IL 627", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> clickText(picker.getView(), "Alice Hart"));
        find(send, VerifyAddressFragment.class);
        shadowOf(send).clickMenuItem(R.id.action_save);
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Tea sample pack can't be shipped to UT", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals(0, ViewModelProviders.of(send).get(SendSampleViewModel.class).getRecipients().getValue().size());
    }

    /** Alice, picked, has her address checked (the suggested form taken) and joins the order, which is then reviewed. */
    static ReviewSampleFragment reviewForAlice(FragmentActivity send, ContactsFragment picker) throws Exception {
        await(() -> clickText(picker.getView(), "Alice Hart"));
        VerifyAddressFragment verify = find(send, VerifyAddressFragment.class);
        assertTrue(((TextView) verify.requireView().findViewById(R.id.tvSuggestedAddress)).getText().toString().startsWith("12 Oak St"));
        shadowOf(send).clickMenuItem(R.id.action_save);
        await(() -> "1".equals(text(send.getWindow().getDecorView(), R.id.quantity_count)));
        send.findViewById(R.id.review_button).performClick();
        return find(send, ReviewSampleFragment.class);
    }

    /** The contact picker, once the user has chosen to sync all contacts in it and opened it again. */
    static ContactsFragment syncedPicker(FragmentActivity send) throws Exception {
        syncAll(pickRecipient(send));
        send.onBackPressed();
        return pickRecipient(send);
    }

    /** In the picker the user chooses to sync all contacts (confirmed, data policy agreed); the sync job the app scheduled runs. */
    static void syncAll(ContactsFragment picker) throws Exception {
        picker.requireView().findViewById(R.id.sync_all).performClick();
        for (int i = 0; i < 2; i++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> AppConfigManager.getInstance().isContactsDataPolicyAgreed());
        JobScheduler jobs = App.getInstance().getSystemService(JobScheduler.class);
        JobInfo job = jobs.getPendingJob(ContactsSyncService.JOB_UPDATE_ID);
        jobs.cancel(job.getId());
        Robolectric.buildService(ContactsJobSyncService.class).create().get().onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(),
                null, null, 0, false, false, false, null, null, null));
        await(UserManager::isSyncCompleted);
    }

    /**
     * From a contact's details: a contact without an address is asked for it, as in the
     * picker, and doesn't join the order.
     */
    @Test
    public void aSampleSentFromTheDetailsOfAContactWithoutAnAddressAsksForIt() throws Exception {
        FragmentActivity send = sendSampleScreen("Shake sample pack");
        syncedPicker(send);
        FragmentActivity toCarla = (FragmentActivity) AppStart.start(new Intent(send.getIntent()).putExtra("detail_contact_id", "103"));
        await(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
                && "Address, City, State select, Zip postal code, Country".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)));
        assertEquals(0, ViewModelProviders.of(toCarla).get(SendSampleViewModel.class).getRecipients().getValue().size());
    }

    /** The credit counter opens the credits, a sample's credits open their details, buy credits opens the back office. */
    @Test
    public void theCreditCounterOpensTheCreditsTheirDetailsAndTheirPurchase() throws Exception {
        FragmentActivity send = sendSampleScreen("Shake sample pack");
        await(() -> "2".contentEquals(((TextView) send.findViewById(R.id.credit_count)).getText()));
        send.findViewById(R.id.credit_frame_layout).performClick();
        CreditsActivity credits = started(send, CreditsActivity.class);
        await(() -> "2".contentEquals(((TextView) credits.findViewById(R.id.credits_total)).getText()) && clickText(credits.findViewById(R.id.recycler_view), "Credits for any sample"));
        CreditsDetailsActivity details = started(credits, CreditsDetailsActivity.class);
        await(() -> "1".contentEquals(((TextView) details.findViewById(R.id.credits_total)).getText()));
        assertTrue(details.findViewById(R.id.credits_subtitle).isShown());
        shadowOf(credits).clickMenuItem(R.id.action_buy_credits);
        WebsiteActivity page = started(credits, WebsiteActivity.class);
        assertTrue(page.getIntent().getStringExtra(WebsiteActivity.EXTRA_URL).endsWith("/autologin/purchase_myship_allowances?distributor_id=1001"));
    }

    /** A user with samples who lands on the main screen the first time is shown what's new in samples, once. */
    @Test
    public void samplesUpdateShowsOnceOnTheMainScreen() throws Exception {
        MainActivity main = AppStart.mainScreen();
        SamplesUpdateActivity update = started(main, SamplesUpdateActivity.class);
        assertTrue(shows(update.getWindow().getDecorView(), "Whats new samples title"));
        assertFalse(AppConfigManager.getInstance().showSamplesUpdate());
    }

    /**
     * The demo user's stored session (an account with free shares and a return address), from the
     * launcher to the Media tab, the sample's details and its send-sample screen.
     */
    static FragmentActivity sendSampleScreen(String sample) throws Exception {
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        UserManager.setEmail("demo@example.com");
        UserManager.setUsername("demo");
        UserManager.setAccountType(ShareAccountType.UserWithFreeShares);
        UserManager.setFreeSharesCount(5);
        AppConfigManager.getInstance().setAccountCreated(true);
        UserManager.setAddress1("5 Elm Street");
        UserManager.setCity("Springfield");
        UserManager.setState("IL");
        UserManager.setZip("62701");
        UserManager.setCountry("United States");
        Robolectric.setupContentProvider(ContactsTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = (MainActivity) AppStart.land();
        MediaFragment media = find(main, MediaFragment.class);
        int[] next = {0};
        await(() -> {
            RecyclerView sections = media.requireView().findViewById(R.id.recycler_view);
            if (sections.getAdapter() == null || shows(sections, sample)) return sections.getAdapter() != null;
            sections.scrollToPosition(next[0]++ % Math.max(1, sections.getAdapter().getItemCount()));
            return false;
        });
        View item = view(media.requireView().findViewById(R.id.recycler_view), sample);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        AssetDetailFragment detail = find(main, AssetDetailFragment.class);
        await(() -> shows(detail.getView(), sample));
        detail.requireView().findViewById(R.id.detail_sample_share_layout).performClick();
        FragmentActivity send = started(main, SendSampleActivity.class);
        await(() -> shows(send.getWindow().getDecorView(), sample));
        return send;
    }

    /** Opens the contact picker from the recipients' add row. */
    static ContactsFragment pickRecipient(FragmentActivity send) throws Exception {
        ViewGroup recipients = send.findViewById(R.id.recipients_recyclerview);
        await(() -> recipients.getChildCount() > 0 && recipients.getChildAt(recipients.getChildCount() - 1).performClick());
        return find(send, ContactsFragment.class);
    }

    /** The screen of this class that the activity starts (passing over others, such as a first-run tutorial). */
    static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && (next[0].getComponent().getClassName().equals(screen.getName()) ));
        return screen.cast(AppStart.start(next[0]));
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        AppStart.await(done);
    }

    /** The text of the shown view of that id, or null. */
    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Taps the nearest clickable view around the text, once it shows. */
    static boolean clickText(View root, String text) {
        View v = view(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }

}
