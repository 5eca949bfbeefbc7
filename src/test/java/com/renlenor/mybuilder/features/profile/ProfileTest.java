/*
 * Robolectric tests drive the profile and awards screens against a stub server that a JUnit rule
 * provides. Each test sets up state first, either a stored session or a stored award. It then
 * starts the screen by intent and polls with await until the expected text shows. Finally it taps
 * views and checks the started intents, the latest toast and the server's seed JSON.
 */
package com.renlenor.mybuilder.features.profile;

import static com.renlenor.mybuilder.features.media_list.MediaScreens.await;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.shows;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.database.AppDatabase;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationActivity;
import com.renlenor.mybuilder.features.learn.models.AwardUserState;
import com.renlenor.mybuilder.features.media_list.MediaScreens;
import com.renlenor.mybuilder.features.profile.awards.AwardsActivity;
import com.renlenor.mybuilder.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;

import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile and the awards, each screen started by intent as the host would, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The rule gives each test its own stub server; its seed data is read back at the end to see
     * what the app sent.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Room's database outlives Robolectric's app of the last test. */
    @Before
    public void emptyTheDatabase() {
        // Room refuses to clear tables on the main thread, so the clear runs on a pool thread and
        // join blocks until every table is empty before the test starts.
        CompletableFuture.runAsync(() -> AppDatabase.Companion.getInstance(App.getInstance()).clearAllTables()).join();
    }

    /** My profile from a stored session: my name, my info, and a photo picked from the device uploaded as my avatar. */
    @Test
    public void profileAndAvatarUpload() throws Exception {
        // Logs in through the real API service against the stub, blocking for the first result,
        // then stores it with the credentials and the "free" plan as the session.
        UserManager.setUserDetails(App.getInstance(), App.getApiManager().getApiService()
                .getLoginDetails("demo", "demo1234").blockingFirst(), "demo", "demo1234", "free");
        Activity main = AppStart.land();
        Activity profile = MediaScreens.start(new Intent(main, ProfileActivity.class));
        View root = profile.getWindow().getDecorView();
        // The name comes from the server's user, so this waits for the profile fetch to finish.
        await(() -> shows(root, "Dana Demo"));
        profile.findViewById(R.id.llMyInfoContainer).performClick();
        // awaitStarted waits for the next intent the profile starts.
        Intent info = MediaScreens.awaitStarted(profile);
        assertEquals(UserContactInformationActivity.class.getName(), info.getComponent().getClassName());

        // The seed thumbnail is copied into the app's files, so the picker result below points at
        // a file that really exists.
        File photo = new File(profile.getFilesDir(), "picked.png");
        Files.write(photo.toPath(), StubServer.file("seed/files/thumb.png"));
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Without a resolve info registered for this exact pick intent, the shadow package manager
        // finds no gallery to handle it.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Pick";
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        // The read permission is granted up front, as the device would after the user accepted it.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.ivAvatar).performClick();
        // The neutral button of the avatar dialog is the choice that opens the gallery picker
        // checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent picker = MediaScreens.awaitStarted(profile);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Returns the photo's file URI to the profile as the picker's successful result, which
        // starts the upload.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        await(() -> "Profile update success".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar URL ends in the user id 1001, and the first seeded user gained a photo
        // field.
        assertTrue(UserManager.getAvatarHttps().endsWith("/users/photo/1001.jpg"));
        assertTrue(server.server.seed("users").getAsJsonArray("users").get(0).getAsJsonObject().has("photo"));
    }

    /** The awards of the user's paths: an earned one shares its card and shows its promo code, an unearned one neither. */
    @Test
    public void awardsListAndShare() {
        Activity main = MediaScreens.logInToMain();
        // the lesson's award as finishing its quiz stores it
        CompletableFuture.runAsync(() -> App.getDataManager().addAward(
                new AwardUserState("award-1", "lesson-1", "lesson", true, "2026-12-01T10:00:00+0000"))).join();
        // Both awards come from the server; the stored one above marks Explorer as earned.
        Activity awards = MediaScreens.start(new Intent(main, AwardsActivity.class));
        View root = awards.getWindow().getDecorView();
        await(() -> shows(root, "Explorer") && shows(root, "Networker"));

        ((View) view(root, "Explorer").getParent()).performClick();
        // The share button exists and is enabled only once the earned award's details have loaded.
        await(() -> awards.findViewById(R.id.bShare) != null && awards.findViewById(R.id.bShare).isEnabled()
                && shows(root, "You completed Meet the app and earned Explorer"));
        assertTrue(shows(root, "Use the code TOUR10 for your next order"));
        awards.findViewById(R.id.bShare).performClick();
        // Sharing starts a chooser that wraps the send intent, so the card's URI is read from the
        // wrapped intent's stream extra.
        Intent chooser = shadowOf(awards).getNextStartedActivity();
        Uri card = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The card is served through the app's file provider authority, not as a plain file URI.
        assertEquals("com.renlenor.mybuilder.fileprovider", card.getAuthority());

        // Back returns from the details to the list.
        awards.onBackPressed();
        await(() -> shows(root, "Networker"));
        ((View) view(root, "Networker").getParent()).performClick();
        await(() -> shows(root, "Complete Your contacts to earn this award"));
        // The unearned award shows neither the share button nor the promo card.
        assertFalse(awards.findViewById(R.id.bShare).isShown());
        assertFalse(awards.findViewById(R.id.cvPromo).isShown());
    }
}
