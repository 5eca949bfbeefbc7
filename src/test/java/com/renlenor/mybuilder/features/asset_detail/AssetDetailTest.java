package com.renlenor.mybuilder.features.asset_detail;

import static com.renlenor.mybuilder.features.media_list.MediaScreens.await;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.awaitStarted;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.find;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.logInToMain;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.shows;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.media_list.MediaScreens;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.asset_detail.presenters.AssetDetailFragmentPresenter;
import com.renlenor.mybuilder.features.audio_player.PodcastActivity;
import com.renlenor.mybuilder.features.image_viewer.ImageActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.pdf_viewer.PdfActivity;
import com.renlenor.mybuilder.features.settings.OutOfSharesActivity;
import com.renlenor.mybuilder.features.sharing.ShareActivity;
import com.renlenor.mybuilder.features.videoplayer.VideoActivity;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An asset's details, its content, likes, downloads and shares, from the Media tab and the deep link. */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps the asset with this title in the media list and waits for its details. */
    public static AssetDetailFragment open(MainActivity main, String title) {
        MediaFragment media = find(main, MediaFragment.class);
        // Position counter held in an array so the await lambda can advance it between checks.
        int[] next = {0};
        await(() -> {
            // The fragment's view or its adapter may not exist yet, and the check returns false
            // until both do.
            RecyclerView sections = media.getView() == null ? null : media.getView().findViewById(R.id.recycler_view);
            if (sections == null || sections.getAdapter() == null) return false;
            if (shows(sections, title)) return true;
            // Scrolls one position further on each check, wrapping at the item count: with 4 items
            // it visits 0, 1, 2, 3, 0 and so on. Math.max(1, …) keeps the divisor above zero while
            // the list is empty.
            sections.scrollToPosition(next[0]++ % Math.max(1, sections.getAdapter().getItemCount()));
            return false;
        });
        ((View) view(media.getView().findViewById(R.id.recycler_view), title).getParent()).performClick();
        // The tap just above went to the parent of the view showing the title, the row that takes
        // the click; the detail fragment is then looked up in the main screen.
        AssetDetailFragment detail = find(main, AssetDetailFragment.class);
        // The fragment may appear before its asset is bound, so the wait is for the title itself.
        await(() -> shows(detail.getView(), title));
        return detail;
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the clipboard's first item, or null when nothing has been copied.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** A user who has set up the account and has free shares left. */
    private static void withFreeShares(int shares) {
        AppConfigManager.getInstance().setAccountCreated(true);
        UserManager.setEmail("demo@example.com");
        UserManager.setAccountType(ShareAccountType.UserWithFreeShares);
        UserManager.setFreeSharesCount(shares);
    }

    @Test
    public void anAssetTappedInTheMediaTabShowsItsDetails() {
        AssetDetailFragment detail = open(logInToMain(), "Product guide");
        // Only the end of the description is checked.
        assertTrue(((TextView) detail.getView().findViewById(R.id.detail_description)).getText().toString()
                .endsWith("Every product with its ingredients."));
    }

    @Test
    public void likeAndUnlikeAreKeptOnTheServer() {
        AssetDetailFragment detail = open(logInToMain(), "Product guide");
        detail.getView().findViewById(R.id.button_like).performClick();
        // The first tap adds one entry under the key "1001" in the server's "likes" seed, and the
        // second tap empties that entry.
        await(() -> server.server.seed("media").getAsJsonObject("likes").has("1001")
                && server.server.seed("media").getAsJsonObject("likes").getAsJsonArray("1001").size() == 1);
        detail.getView().findViewById(R.id.button_like).performClick();
        await(() -> server.server.seed("media").getAsJsonObject("likes").getAsJsonArray("1001").size() == 0);
    }

    @Test
    public void copyLinkPutsTheTrackingLinkOnTheClipboardAndUsesAShare() {
        MainActivity main = logInToMain();
        withFreeShares(2);
        open(main, "Product guide").getView().findViewById(R.id.detail_share_link_layout).performClick();

        await(() -> clipboard() != null);
        // The copied link is the server's view URL for pdf_200 with t=copy, and one of the two
        // free shares is spent.
        assertEquals(server.server.url() + "/view/pdf_200?u=1001&t=copy", clipboard());
        assertEquals(1, UserManager.getFreeSharesCount());
    }

    @Test
    public void withNoFreeSharesLeftTheShareIsRefused() {
        MainActivity main = logInToMain();
        withFreeShares(0);
        open(main, "Product guide").getView().findViewById(R.id.detail_share_link_layout).performClick();

        // With no shares left, the out-of-shares screen opens and nothing is copied.
        assertEquals(OutOfSharesActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertNull(clipboard());
    }

    @Test
    public void theDeepLinkToAnUnknownAssetShowsTheError() {
        logInToMain();
        UserManager.setUsername("demo");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mybuilder://asset?asset_id=video_999"));
        // Resolves the link through the manifest's intent filters and makes it explicit, so it
        // starts the screen declared for the mybuilder scheme.
        link.setComponent(link.resolveActivity(context.getPackageManager()));
        AssetDetailActivity activity = (AssetDetailActivity) MediaScreens.start(link);

        // The unknown id video_999 ends in the translated error toast.
        await(() -> LocalizationManager.translate(context.getString(R.string.error)).equals(ShadowToast.getTextOfLatestToast()));
        // The container must not show another asset's title in its place.
        assertFalse(shows(activity.findViewById(R.id.container), "Morning routine"));
    }

    @Test
    public void theButtonOpensTheContentInTheScreenOfItsType() {
        MainActivity main = logInToMain();
        String[][] byType = {{"Product guide", PdfActivity.class.getName()}, {"Morning routine", VideoActivity.class.getName()},
                {"Builder podcast 1", PodcastActivity.class.getName()}, {"Shake poster", ImageActivity.class.getName()},
                {"Opportunity presentation", WebsiteActivity.class.getName()}};
        for (String[] asset : byType) {
            // Each title is opened in turn, and its fab, the content button, is tapped.
            open(main, asset[0]).getView().findViewById(R.id.fab).performClick();
            // The title is the failure message, naming the asset whose screen differed.
            assertEquals(asset[0], asset[1], awaitStarted(main).getComponent().getClassName());
            // Going back returns to the media list before the next asset is opened.
            main.onBackPressed();
        }
    }

    @Test
    public void aDownloadIsKeptForOfflineUseAndRemoved() {
        AssetDetailFragment detail = open(logInToMain(), "Product guide");
        detail.getView().findViewById(R.id.download_box).performClick();
        // The download is kept as a record for pdf_200 whose path points at a non-empty file.
        await(() -> DataManager.getDownloadedAsset("pdf_200") != null);
        File file = new File(DataManager.getDownloadedAsset("pdf_200").getDownloadedPath());
        assertTrue(file.length() > 0);

        detail.getView().findViewById(R.id.download_box).performClick();
        // Tapping the box again asks for confirmation; its positive button removes both the record
        // and the file.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> DataManager.getDownloadedAsset("pdf_200") == null);
        assertFalse(file.exists());
    }

    @Test
    public void aDownloadWhoseFileWasDeletedIsStillRemoved() {
        AssetDetailFragment detail = open(logInToMain(), "Product guide");
        detail.getView().findViewById(R.id.download_box).performClick();
        await(() -> DataManager.getDownloadedAsset("pdf_200") != null);
        // The file is deleted before removal, and delete must succeed for the rest of the test to
        // mean anything.
        assertTrue(new File(DataManager.getDownloadedAsset("pdf_200").getDownloadedPath()).delete());
        detail.getView().findViewById(R.id.download_box).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal still clears the record even though the file is already gone.
        await(() -> DataManager.getDownloadedAsset("pdf_200") == null);
    }

    @Test
    public void aComposedPostIsCopiedAndTheAssetSharedWithAnotherAppWithItsTrackingLink() {
        MainActivity main = logInToMain();
        withFreeShares(2);
        open(main, "Product guide").getView().findViewById(R.id.detail_share_social_layout).performClick();
        // The social share first opens the tutorial, then the compose screen, whose intent is read
        // next.
        assertEquals(SocialComposeTutorialActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        Intent compose = awaitStarted(main);
        SocialComposeActivity activity = Robolectric.buildActivity(SocialComposeActivity.class, compose).setup().get();

        ((EditText) activity.findViewById(R.id.message)).setText("The guide I use every day");
        shadowOf(activity).clickMenuItem(R.id.action_copy);
        assertEquals("The guide I use every day", clipboard());
        // Returns the compose screen's result to the main screen as the system would, which leads
        // to the chooser.
        shadowOf(main).receiveResult(compose, shadowOf(activity).getResultCode(), null);

        Intent chooser = awaitStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent whose text is the title, a space, and the tracking link with
        // t=social.
        assertEquals("Product guide " + server.server.url() + "/view/pdf_200?u=1001&t=social",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void afterSomeSharesTheUserIsAskedToRateTheAppInThePlayStore() {
        MainActivity main = logInToMain();
        withFreeShares(-100);
        // The shared-asset count starts at the presenter's review threshold, and this share then
        // brings up the rating dialog.
        AppConfigManager.getInstance().setSharedAssets(AssetDetailFragmentPresenter.SHOW_REVIEW_AFTER_SHARES);
        open(main, "Product guide").getView().findViewById(R.id.detail_share_link_layout).performClick();

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        // Rate opens the store's market URI for this package.
        assertEquals("market://details?id=" + context.getPackageName(), awaitStarted(main).getDataString());
    }

    @Test
    public void theDeepLinkToAKnownAssetShowsItAndOpensItsContent() {
        logInToMain();
        UserManager.setUsername("demo");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mybuilder://asset?asset_id=pdf_200&asset_type=pdf&language=en"));
        link.setComponent(link.resolveActivity(context.getPackageManager()));
        // Like the unknown-asset link, but with a known id plus type and language parameters.
        AssetDetailActivity activity = (AssetDetailActivity) MediaScreens.start(link);

        await(() -> shows(activity.findViewById(R.id.container), "Product guide"));
        activity.findViewById(R.id.fab).performClick();
        // The content of the linked asset opens in the PDF screen.
        assertEquals(PdfActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    /** The device's contacts as its picker answers: the picked contact's e-mail address. */
    public static class PickedEmail extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns the same single contact row for any query, with the Contactables DATA and
            // TYPE columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Contactables.DATA,
                    ContactsContract.CommonDataKinds.Contactables.TYPE});
            cursor.addRow(new Object[]{"friend@example.com", "1"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void anEmailShareWritesToTheContactPickedOnTheDeviceWithTheTrackingLink() {
        MainActivity main = logInToMain();
        withFreeShares(2);
        AppConfigManager.getInstance().setContactsSyncNotNow(true);
        // Registered under the contacts authority, so the picked contact's Uri below is answered
        // by PickedEmail.
        Robolectric.setupContentProvider(PickedEmail.class, ContactsContract.AUTHORITY);
        open(main, "Product guide").getView().findViewById(R.id.detail_email_share_layout).performClick();
        ShareActivity share = (ShareActivity) MediaScreens.start(awaitStarted(main));
        Intent pick = awaitStarted(share);
        // The share screen asks the device's picker for a contact.
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The picker's answer is a contacts data Uri, from which the share screen reads the
        // address through PickedEmail.
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        Intent mail = awaitStarted(share);
        // The e-mail goes to the picked address, its text ends with the t=email tracking link, and
        // one of the two free shares is spent.
        assertEquals("mailto:friend@example.com", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.server.url() + "/view/pdf_200?u=1001&t=email"));
        assertEquals(1, UserManager.getFreeSharesCount());
    }
}
